package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

/**
 * The reply to the register form's code request: code "1" starts the register countdown, any
 * other code shows the server's message and frees the button.
 */
class RegisterCodeCallback extends BaseHttpCallback {
    final LoginActivity loginActivity;

    RegisterCodeCallback(LoginActivity loginActivity, Activity activity, String message) {
        super(activity, message);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue r = JsonUtil.parseReturnValue(response.a());
        if ("1".equals(r.getCode())) {
            loginActivity.registerCodeTimer.start();
        } else {
            Toast.makeText(loginActivity, r.getMessage(), Toast.LENGTH_SHORT).show();
            loginActivity.registerCodeTimer.onFinish();
        }
    }
}
