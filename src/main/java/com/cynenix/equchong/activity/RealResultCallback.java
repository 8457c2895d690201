package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

/**
 * Handles the server's result of a face verification; "-1" logs in again.
 */
class RealResultCallback extends BaseHttpCallback {
    final AuthenticationActivity authActivity;

    RealResultCallback(AuthenticationActivity authActivity, Activity activity, String tag) {
        super(activity, tag);
        this.authActivity = authActivity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        if (returnValue.getCode().equals("-1")) {
            authActivity.reLogin();
            return;
        }
        authActivity.handleIdCardResult(returnValue.getCode(), returnValue.getMessage());
    }
}
