package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.callback.business.CollectionCallBack;

/** Adding a goods item to the favourites. */
class AddCollectCommodityCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final CollectionCallBack callBack;

    AddCollectCommodityCallback(BusinessModeImpl model, Activity activity, String message, CollectionCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        if (callBack != null) {
            callBack.onComment(status);
        }
    }
}
