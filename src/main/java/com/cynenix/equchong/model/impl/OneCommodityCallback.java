package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.StoreShopDetailBean;
import com.cynenix.equchong.model.callback.business.StoreShopDetailCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** One goods item's details. */
class OneCommodityCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final StoreShopDetailCallBack callBack;

    OneCommodityCallback(BusinessModeImpl model, Activity activity, String message, StoreShopDetailCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        StoreShopDetailBean bean = status != 1 ? null : JsonUtil.fromJson2(body, StoreShopDetailBean.class);
        if (callBack != null && status == 1) {
            callBack.onComment(bean);
        }
    }
}
