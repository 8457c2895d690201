package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;

/** A reply's answer: its message shows; accepted, the reply screen closes (the detail reloads). */
class ReplyCallback extends BaseHttpCallback {
    final ReplyActivity activity;

    ReplyCallback(ReplyActivity activity, Activity host, String message) {
        super(host, message);
        this.activity = activity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        ToastUtils.showToast(returnValue.getMessage());
        if ("1".equals(returnValue.getCode())) {
            activity.finish();
        }
    }
}
