package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.StoreShopBean;
import com.cynenix.equchong.model.callback.business.StoreCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** One page of a merchant's goods. */
class CommodityByMerchantIdCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final StoreCallBack callBack;

    CommodityByMerchantIdCallback(BusinessModeImpl model, Activity activity, String message, StoreCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        StoreShopBean bean = status != 1 ? null : JsonUtil.fromJson2(body, StoreShopBean.class);
        if (callBack != null) {
            callBack.onComment(bean, status);
        }
    }
}
