package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AskPortableBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.google.gson.Gson;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The shop's power-bank figures: code "1" fills the four figures and the devices; another code shows why not. */
class AskPortableCallback extends BaseHttpCallback {
    final AskPortableActivity activity;

    AskPortableCallback(AskPortableActivity activity, Activity host, String message) {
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
        if (!"1".equals(returnValue.getCode())) {
            ToastUtils.showToast(returnValue.getMessage());
            return;
        }
        AskPortableBean bean = new Gson().fromJson(response.a(), AskPortableBean.class);
        AskPortableBean.DataBean data = bean.getData();
        activity.tv1.setText(String.valueOf(data.getApplyTotal()));
        activity.tv2.setText(String.valueOf(data.getExamining()));
        activity.tv3.setText(String.valueOf(data.getPassed()));
        activity.tv4.setText(String.valueOf(data.getDeviceTotal()));
        activity.adapter.setData(data.getList());
    }
}
