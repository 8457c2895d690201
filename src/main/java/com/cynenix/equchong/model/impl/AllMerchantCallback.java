package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.MainShopBean;
import com.cynenix.equchong.model.callback.business.BusinessStoreListCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** One page of nearby merchants for the business-circle list. */
class AllMerchantCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final BusinessStoreListCallBack callBack;
    final String longitude;

    AllMerchantCallback(BusinessModeImpl model, Activity activity, String message, BusinessStoreListCallBack callBack, String longitude) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
        this.longitude = longitude;
    }

    @Override
    void deliver(String body, int status) {
        MainShopBean bean = status != 1 ? null : JsonUtil.fromJson2(body, MainShopBean.class);
        if (callBack != null) {
            callBack.onStoreList(bean, status);
        }
    }
}
