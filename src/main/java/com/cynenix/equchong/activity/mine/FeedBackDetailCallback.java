package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.FeedBackListBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.google.gson.Gson;

import f.f.a.j.g_2;

/** One feedback: code "1" shows it; another code shows why not. */
class FeedBackDetailCallback extends BaseHttpCallback {
    final FeedBackDetailActivity activity;

    FeedBackDetailCallback(FeedBackDetailActivity activity, Activity host, String message) {
        super(host, message);
        this.activity = activity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        if (!"1".equals(returnValue.getCode())) {
            ToastUtils.showToast(returnValue.getMessage());
            return;
        }
        activity.show(new Gson().fromJson(returnValue.getData(), FeedBackListBean.ListBean.class));
    }
}
