package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.SubmitOrderBean;
import com.cynenix.equchong.model.callback.business.SubmitOrderCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** The order form of a goods item. */
class ImmediatelyBuyCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final SubmitOrderCallBack callBack;

    ImmediatelyBuyCallback(BusinessModeImpl model, Activity activity, String message, SubmitOrderCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        SubmitOrderBean bean = status != 1 ? null : JsonUtil.fromJson2(body, SubmitOrderBean.class);
        if (callBack != null) {
            callBack.onComment1(bean, status);
        }
    }
}
