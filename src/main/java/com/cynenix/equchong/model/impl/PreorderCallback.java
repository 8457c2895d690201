package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.callback.business.PreCallBack;

/** A promoter's pre-order; the reply's text goes on. */
class PreorderCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final PreCallBack callBack;

    PreorderCallback(BusinessModeImpl model, Activity activity, String message, PreCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        if (callBack != null) {
            callBack.onPre(body, status);
        }
    }
}
