package com.cynenix.equchong.activity.mine;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AddTimeBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.google.gson.Gson;

import f.f.a.j.g_2;

/** The start times: code "1" lists them, the form's present one chosen; another code shows why not. */
class AddTimeListCallback extends BaseHttpCallback {
    final AddTimeStatusActivity activity;

    AddTimeListCallback(AddTimeStatusActivity activity, Activity host, String message) {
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
        activity.timeBean = new Gson().fromJson(returnValue.getData(), AddTimeBean.class);
        activity.timeAdapter.setData(activity.timeBean.getList());
        String present = AddTimeStatusActivity.getStartTime(activity);
        if (present != null && present.length() >= 16) {
            activity.timeAdapter.setSelectedPosition(activity.timeBean.getList().indexOf(present.substring(0, 16)));
        }
    }
}
