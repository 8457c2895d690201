package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.StoreInfoBean;
import com.cynenix.equchong.model.callback.business.StoreInfoCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** The store page's header: one merchant's details. */
class MerchantByIdCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final StoreInfoCallBack callBack;

    MerchantByIdCallback(BusinessModeImpl model, Activity activity, String message, StoreInfoCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        StoreInfoBean bean = status != 1 ? null : JsonUtil.fromJson2(body, StoreInfoBean.class);
        if (callBack != null && status == 1) {
            callBack.onComment(bean);
        }
    }
}
