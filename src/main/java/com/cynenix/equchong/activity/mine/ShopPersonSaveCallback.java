package com.cynenix.equchong.activity.mine;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

/** The reply of the basic information's save: the message shows and the profile is read again. */
class ShopPersonSaveCallback extends BaseHttpCallback {
    final ShopPersonActivity activity;

    ShopPersonSaveCallback(ShopPersonActivity activity, Activity context, String loadingText) {
        super(context, loadingText);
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
            activity.reload();
        }
    }
}
