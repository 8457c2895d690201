package com.cynenix.equchong.activity;

import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

/**
 * The reply of adding or deleting a sub-account: the message is shown; an added account closes
 * the add screen, a deleted one reloads the list.
 */
class SubAccountEditCallback extends BaseHttpCallback {
    final BaseActivity activity;

    SubAccountEditCallback(BaseActivity activity, String loadingText) {
        super(activity, loadingText);
        this.activity = activity;
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        if (code.equals("-1")) {
            activity.reLogin();
            return;
        }
        Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        if (code.equals("1")) {
            if (activity instanceof SubAccountActivity) {
                ((SubAccountActivity) activity).onRefresh(((SubAccountActivity) activity).refreshLayout);
            } else {
                activity.finish();
            }
        }
    }
}
