package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.callback.business.ShopDetailServiceCallBack;

/** The user's fees for an order; the reply's text goes on. */
class FeesByUserCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final ShopDetailServiceCallBack callBack;

    FeesByUserCallback(BusinessModeImpl model, Activity activity, String message, ShopDetailServiceCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        if (callBack != null) {
            callBack.onComment(body);
        }
    }
}
