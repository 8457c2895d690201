package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

/**
 * The reply to the register and rebind forms: the server's message shows, and on code "1" the
 * login form opens with the phone filled in.
 */
class AccountFormCallback extends BaseHttpCallback {
    final LoginActivity loginActivity;
    final String phone;

    AccountFormCallback(LoginActivity loginActivity, Activity activity, String message, String phone) {
        super(activity, message);
        this.loginActivity = loginActivity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue r = JsonUtil.parseReturnValue(response.a());
        Toast.makeText(loginActivity, r.getMessage(), Toast.LENGTH_SHORT).show();
        if ("1".equals(r.getCode())) {
            loginActivity.selectTab(0);
            loginActivity.edtPhone.setText(phone);
        }
    }
}
