package com.cynenix.equchong.activity.mine;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

/** The reply of a name or head change request: the message is shown; an accepted one closes the screen. */
class ChangeRequestCallback extends BaseHttpCallback {
    final BaseActivity activity;

    ChangeRequestCallback(BaseActivity activity, String loadingText) {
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
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
