package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The carousel upload's reply: its message shows; accepted, the screen closes. */
class CarouselUploadCallback extends BaseHttpCallback {
    final AddBannerActivity activity;

    CarouselUploadCallback(AddBannerActivity activity, Activity host, String message) {
        super(host, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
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
