package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.NewsStoreShopBean;
import com.cynenix.equchong.model.callback.business.NewsStoreCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** A merchant's seckill and preferred goods. */
class ByMerchantIdCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final NewsStoreCallBack callBack;

    ByMerchantIdCallback(BusinessModeImpl model, Activity activity, String message, NewsStoreCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        NewsStoreShopBean bean = status != 1 ? null : JsonUtil.fromJson2(body, NewsStoreShopBean.class);
        if (callBack != null) {
            callBack.onNewsStore(bean, status);
        }
    }
}
