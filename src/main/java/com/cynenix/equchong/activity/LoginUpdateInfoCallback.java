package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

/** The update check of the login screen: code "1" hands the version to the screen. */
class LoginUpdateInfoCallback extends BaseHttpCallback {
    final LoginActivity loginActivity;

    LoginUpdateInfoCallback(LoginActivity loginActivity, Activity activity, String message) {
        super(activity, message);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onError(g_2<String> response) {
        // A failed update check does not concern the user.
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue r = JsonUtil.parseReturnValue(response.a());
        if (r != null && "1".equals(r.getCode())) {
            LoginActivity.handleUpdateInfo(loginActivity, JsonUtil.fromJson2(r.getData(), UpdateInfo.class));
        }
    }
}
