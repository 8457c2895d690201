package com.cynenix.equchong.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login reply: code "1" keeps the token and the account, then opens the main tabs; any other
 * code shows the server's message.
 */
class LoginCallback extends BaseHttpCallback {
    final LoginActivity loginActivity;
    final String phone;
    final String pwd;

    LoginCallback(LoginActivity loginActivity, Activity activity, String message, String phone, String pwd) {
        super(activity, message);
        this.loginActivity = loginActivity;
        this.phone = phone;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue r = JsonUtil.parseReturnValue(response.a());
        if (!"1".equals(r.getCode())) {
            Toast.makeText(loginActivity, r.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        String inviteCode = "";
        try {
            inviteCode = new JSONObject(r.getData()).optString("inviteCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApp.sharedPreferences.edit()
                .putString("EQuChongToken", JsonUtil.parseToken(r.getData()))
                .putString("Phone", phone)
                // Only that a password login happened is kept (BaseFragment.isGuestLogin), never the password.
                .putString("pwd", "1")
                .putString("INVITE_CODE", inviteCode)
                .apply();
        Intent intent = new Intent(loginActivity, NewsMenuActivity.class);
        loginActivity.startActivity(intent);
        loginActivity.finish();
    }
}
