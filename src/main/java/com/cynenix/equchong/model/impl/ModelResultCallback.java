package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;

/**
 * The common part of the model's result handlers: code "1" hands the reply on with status 1;
 * any other code hands it on with status 0 and shows the server's message (a "-1" re-login is
 * left to the screen); a failed request hands on null with status 0.
 */
abstract class ModelResultCallback extends BaseHttpCallback {

    ModelResultCallback(Activity activity, String message) {
        super(activity, message);
    }

    /** The reply body (null when the request failed) and its status, 1 or 0. */
    abstract void deliver(String body, int status);

    @Override
    public void onError(g_2<String> response) {
        super.onError(response);
        deliver(null, 0);
    }

    @Override
    public void onSuccess(g_2<String> response) {
        String body = response.a();
        ReturnValue returnValue = JsonUtil.parseReturnValue(body);
        String code = returnValue == null ? null : returnValue.getCode();
        if ("1".equals(code)) {
            deliver(body, 1);
        } else {
            if (returnValue != null && !"-1".equals(code)) {
                ToastUtils.showToast(returnValue.getMessage());
            }
            deliver(body, 0);
        }
    }
}
