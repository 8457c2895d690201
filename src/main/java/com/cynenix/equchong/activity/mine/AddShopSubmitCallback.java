package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;

/**
 * The reply of a good sent or deleted: its message shows; accepted, the goods management screen
 * recounts and reloads and the form closes.
 */
class AddShopSubmitCallback extends BaseHttpCallback {
    final AddShopActivity activity;

    AddShopSubmitCallback(AddShopActivity activity, Activity host, String message) {
        super(host, message);
        this.activity = activity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        ToastUtils.showToast(returnValue.getMessage());
        if ("1".equals(returnValue.getCode())) {
            EventBusUtil.post(ShopManagerActivity.GOODS_CHANGED);
            activity.finish();
        }
    }
}
