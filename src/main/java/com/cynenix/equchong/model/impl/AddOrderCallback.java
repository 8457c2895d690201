/*
 * Turns the reply to an add-order request into one onOrder call on the business callback. A parsed
 * code of "1" passes the raw reply with status 1. Any other code passes the reply with status 0
 * and shows the server message as a toast. A failed request passes null with status 0. The
 * callback may be null, and then only the logging and the toast happen.
 */
package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.callback.business.ShopDetaiAddOrderCallBack;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class AddOrderCallback extends BaseHttpCallback {
    final BusinessModeImpl model;
    final ShopDetaiAddOrderCallBack callback;

    AddOrderCallback(BusinessModeImpl model, Activity activity, String message, ShopDetaiAddOrderCallBack callback) {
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
        Exist.started = Exist.enabled ? 1 : 0;
        // super.onError runs first, so the base class's handling finishes before the caller hears
        // of the failure; data is null here, so callers must handle a null reply with status 0.
        super.onError(response);
        if (callback != null) {
            callback.onOrder(null,0);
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
        ReturnValue returnValue= JsonUtil.parseReturnValue(data);
        final String code=returnValue.getCode();
        final String message=returnValue.getMessage();
        LogUtil2.e("xyz购买", ""+message);
        // Only the exact string "1" counts as success; "0", "01" or any other code takes the
        // failure branch, but the full reply is still passed on.
        if (code.equals("1")) {
            if (callback != null) {
                callback.onOrder(data,1);
            }
        } else {
            if (callback != null) {
                callback.onOrder(data, 0);
            }
            ToastUtils.showToast(message);
        }

    }
}
