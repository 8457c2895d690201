package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AskPortableListBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.google.gson.Gson;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The devices that may be asked for: code "1" lists them; another code shows why not. */
class AskPortableListCallback extends BaseHttpCallback {
    final AskPortableListActivity activity;

    AskPortableListCallback(AskPortableListActivity activity, Activity host, String message) {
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
        activity.listBean = new Gson().fromJson(response.a(), AskPortableListBean.class);
        activity.adapter.setData(activity.listBean.getData().getList());
    }
}
