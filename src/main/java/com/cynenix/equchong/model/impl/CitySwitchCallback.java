package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.callback.business.BusinessSwitchCityCallBack;
import com.cynenix.equchong.util.JsonUtil;

/** Whether the business circle is open in a city: the reply's data is 1 (open) or 0. */
class CitySwitchCallback extends ModelResultCallback {
    final BusinessModeImpl model;
    final BusinessSwitchCityCallBack callBack;

    CitySwitchCallback(BusinessModeImpl model, Activity activity, String message, BusinessSwitchCityCallBack callBack) {
        super(activity, message);
        this.model = model;
        this.callBack = callBack;
    }

    @Override
    void deliver(String body, int status) {
        int flag = 0;
        if (status == 1) {
            ReturnValue returnValue = JsonUtil.parseReturnValue(body);
            flag = "1".equals(returnValue.getData()) ? 1 : 0;
        }
        if (callBack != null) {
            callBack.onComment(flag, status);
        }
    }
}
