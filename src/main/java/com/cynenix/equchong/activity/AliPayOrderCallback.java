package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PayOrder;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

/**
 * Handles the verification fee order for Alipay: code "1" pays its order string, "-1" logs in
 * again, "201" (already paid) reloads the status, other codes show the server message.
 */
class AliPayOrderCallback extends BaseHttpCallback {
    final AuthenticationActivity authActivity;

    AliPayOrderCallback(AuthenticationActivity authActivity, Activity activity, String tag) {
        super(activity, tag);
        this.authActivity = authActivity;
    }

    @Override
    public void onError(g_2<String> response) {
        AuthenticationActivity.setIsChecking(authActivity, false);
        super.onError(response);
    }

    @Override
    public void onSuccess(g_2<String> response) {
        AuthenticationActivity.setIsChecking(authActivity, false);
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        if (code.equals("1")) {
            PayOrder payOrder = JsonUtil.fromJson2(returnValue.getData(), PayOrder.class);
            authActivity.payAlipay(payOrder.getOrderNo(), payOrder.getAliOrder());
        } else if (code.equals("-1")) {
            authActivity.reLogin();
        } else if (code.equals("201")) {
            AuthenticationActivity.getUserInfo(authActivity);
        } else {
            Toast.makeText(authActivity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
