package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.BusinessBannerBean;
import com.cynenix.equchong.model.callback.business.BusinessCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** The business-circle banner of a city. */
class FlashCommodityCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final BusinessCallBack callBack;
    final String merchantId;

    FlashCommodityCallback(BusinessModeImpl model, Activity activity, String message, BusinessCallBack callBack, String merchantId) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
        this.merchantId = merchantId;
    }

    @Override
    void deliver(String body, int status) {
        BusinessBannerBean bean = status != 1 ? null : JsonUtil.fromJson2(body, BusinessBannerBean.class);
        if (callBack != null) {
            callBack.onComment(bean, status);
        }
    }
}
