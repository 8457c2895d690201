package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.callback.mine.OrderDetailCallBack;
import com.cynenix.equchong.model.OrderDetailBean;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.google.gson.Gson;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The reply of the merchant's confirmation of a finished close. Code "1" reports the reply with status 1; any other code reports null with status 0 and
 * shows the server's message; a failed request reports null with status 0.
 */
class ConfirmCloseRealHttpCallback extends BaseHttpCallback {
    final ShopModeImpl model;
    final OrderDetailCallBack callback;

    ConfirmCloseRealHttpCallback(ShopModeImpl model, Activity activity, String message, OrderDetailCallBack callback) {
        super(activity, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onError(response);
        if (callback != null) {
            callback.onComment(null, 0);
        }
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        final String data = response.a();
        ReturnValue returnValue = JsonUtil.parseReturnValue(data);
        if ("1".equals(returnValue.getCode())) {
            if (callback != null) {
                callback.onComment(new Gson().fromJson(data, OrderDetailBean.class), 1);
            }
        } else {
            if (callback != null) {
                callback.onComment(null, 0);
            }
            ToastUtils.showToast(returnValue.getMessage());
        }
    }
}
