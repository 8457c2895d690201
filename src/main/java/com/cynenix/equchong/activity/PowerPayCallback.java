package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PayOrder;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;

import f.f.a.j.g_2;

/**
 * Handles the power mall order's prepay reply: code "1" hands the WeChat order to the pay; other
 * codes answer the page that the order was not paid.
 */
class PowerPayCallback extends BaseHttpCallback {
    final PowerShopActivity activity;

    PowerPayCallback(PowerShopActivity activity, Activity context, String tag) {
        super(context, tag);
        this.activity = activity;
    }

    @Override
    public void onError(g_2<String> response) {
        super.onError(response);
        activity.onPayResult("fail");
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        if (code.equals("1")) {
            activity.wxPay(JsonUtil.fromJson2(returnValue.getData(), PayOrder.class));
            return;
        }
        if (code.equals("-1")) {
            activity.reLogin();
            return;
        }
        Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        activity.onPayResult("fail");
    }
}
