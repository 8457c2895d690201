package com.cynenix.equchong.activity.mine;

import android.app.Activity;
import android.view.View;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AddBannerBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.google.gson.Gson;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * A good's carousel: code "1" shows its image and review state (a refused one with the reason),
 * or the add prompt when there is none; another code shows why not.
 */
class CarouselCallback extends BaseHttpCallback {
    final AddBannerActivity activity;

    CarouselCallback(AddBannerActivity activity, Activity host, String message) {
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
        activity.bannerBean = returnValue.getData() == null || returnValue.getData().equals("null") ? null
                : new Gson().fromJson(returnValue.getData(), AddBannerBean.class);
        if (activity.bannerBean == null || activity.bannerBean.getCarouselImg() == null) {
            activity.llStatus.setVisibility(View.GONE);
            activity.tvUpdate.setVisibility(View.GONE);
            AddBannerActivity.applyString(activity, "");
            return;
        }
        AddBannerActivity.applyString(activity, activity.bannerBean.getCarouselImg());
        activity.llStatus.setVisibility(View.VISIBLE);
        activity.tvUpdate.setVisibility(View.VISIBLE);
        activity.status.setText(AddBannerActivity.transform(String.valueOf(activity.bannerBean.getExamineFlag())));
        activity.reason.setText(activity.bannerBean.getExamineFlag() == 2 ? activity.bannerBean.getFeedback() : "");
        activity.reason.setVisibility(activity.bannerBean.getExamineFlag() == 2 ? View.VISIBLE : View.GONE);
    }
}
