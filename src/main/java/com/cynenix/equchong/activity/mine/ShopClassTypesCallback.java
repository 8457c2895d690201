package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ShopClassBean;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.google.gson.Gson;

import f.f.a.j.g_2;

/** The categories: code "1" lists them, the form's present one (extra "arg3") chosen; another code shows why not. */
class ShopClassTypesCallback extends BaseHttpCallback {
    final ShopClassActivity activity;

    ShopClassTypesCallback(ShopClassActivity activity, Activity host, String message) {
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
        activity.shopClassBean = new Gson().fromJson(returnValue.getData(), ShopClassBean.class);
        activity.adapter.setData(activity.shopClassBean.getList());
        for (int i = 0; i < activity.adapter.getList().size(); i++) {
            if (activity.adapter.getList().get(i).getId().equals(ShopClassActivity.accessArg3Value(activity))) {
                activity.adapter.setSelectedPosition(i);
            }
        }
    }
}
