package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.MainShopBean;
import com.cynenix.equchong.model.callback.business.BusinessStoreListCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** One page of merchants found by name. */
class MerchantByNameCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final BusinessStoreListCallBack callBack;

    MerchantByNameCallback(BusinessModeImpl model, Activity activity, String message, BusinessStoreListCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        MainShopBean bean = status != 1 ? null : JsonUtil.fromJson2(body, MainShopBean.class);
        if (callBack != null) {
            callBack.onStoreList(bean, status);
        }
    }
}
