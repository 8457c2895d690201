package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.callback.business.CollectionDelCallBack;

/** Removing a goods item from the favourites. */
class DelCollectCommodityCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final CollectionDelCallBack callBack;

    DelCollectCommodityCallback(BusinessModeImpl model, Activity activity, String message, CollectionDelCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        if (callBack != null) {
            callBack.onComment1(status);
        }
    }
}
