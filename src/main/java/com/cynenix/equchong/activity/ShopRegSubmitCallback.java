package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

/** The reply of the sign-up: accepted, the application waits for review and the form closes. */
class ShopRegSubmitCallback extends BaseHttpCallback {
    final ShopRegActivity activity;

    ShopRegSubmitCallback(ShopRegActivity activity, Activity context, String loadingText) {
        super(context, loadingText);
        this.activity = activity;
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        String res = response.a();
        LogUtil2.e("dev商家入驻", res);
        ReturnValue returnValue = JsonUtil.parseReturnValue(res);
        String code = returnValue.getCode();
        if (code.equals("-1")) {
            activity.reLogin();
            return;
        }
        Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_LONG).show();
        if (code.equals("1")) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
