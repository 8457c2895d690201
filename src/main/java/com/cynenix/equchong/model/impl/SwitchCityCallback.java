package com.cynenix.equchong.model.impl;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.callback.business.BusinessSwitchCityCallBack;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Open-city reply: (open flag, 1) on code "1", the flag being the reply's data (1 open, 0 not);
 * (0, 0) on another code, (0, -1) when the token was refused.
 */
class SwitchCityCallback extends BaseHttpCallback {
    final BusinessModeImpl model;
    final BusinessSwitchCityCallBack callback;

    SwitchCityCallback(BusinessModeImpl model, Activity activity, String message, BusinessSwitchCityCallBack callback) {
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
        super.onError(response);
        if (callback != null) {
            callback.onComment(0, 0);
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
        final String code = returnValue.getCode();
        if (code.equals("1")) {
            if (callback != null) {
                callback.onComment(openFlag(returnValue.getData()), 1);
            }
        } else {
            if (callback != null) {
                callback.onComment(0, code.equals("-1") ? -1 : 0);
            }
            // The caller shows its own fallback.
        }
    }

    static int openFlag(String data) {
        try {
            return Integer.parseInt(data.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
