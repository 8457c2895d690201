package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.DividendInfo;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

/**
 * 活力值信息接口回调：刷新总活力值、今日活力值和三个任务行；TOKEN 过期时重新登录。
 */
class DividendInfoCallback extends BaseHttpCallback {
    final DividendActivity activity;

    DividendInfoCallback(DividendActivity activity, Activity context, String tag) {
        super(context, tag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        String json = response.a();
        LogUtil2.e("dev获取活力值信息", json);
        ReturnValue returnBean = JsonUtil.parseReturnValue(json);
        if ("1".equals(returnBean.getCode())) {
            activity.applyDividendInfo(JsonUtil.fromJson2(returnBean.getData(), DividendInfo.class));
        } else if ("-1".equals(returnBean.getCode())) {
            activity.reLogin();
        } else {
            activity.showError(returnBean.getMessage());
        }
    }
}
