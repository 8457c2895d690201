package com.yd.s2s;

import android.content.Context;
import android.view.View;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewBannerAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Own (S2S) banner: the first material as the banner view.
 */
public class S2SBannerAdapter extends AdViewBannerAdapter implements S2SMaterials.Receiver, CommLayoutHelper.ViewListener {
    private static final String TAG = "YdSDK-S2S-Banner";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("s2s_1", S2SBannerAdapter.class);
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (activityRef == null || activityRef.get() == null) {
            disposeError(new YdError("未能获取到上下文"));
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        S2SMaterials.load(this, this);
    }

    @Override
    public void onNone(String error) {
        disposeError(new YdError(0, error));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "210" + error.getCode(), error.getMsg());
        onFailed();
    }

    @Override
    public void onMaterials(List<AdInfoPoJo> list) {
        if (isTimeout) return;
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        new CommLayoutHelper().viewManager(new WeakReference<Context>(activityRef.get()), key, list, 1, width, height, this);
    }

    @Override
    public void onViewCreated(View view) {
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
        onYdAdSuccess(view);
    }

    @Override
    public void onAdClick(String clickUrl) {
        ReportHelper.getInstance().reportClick(key, uuid, ration);
        onYdAdClick(clickUrl);
    }

    @Override
    public void onFailed(String error) {
        disposeError(new YdError(0, error));
    }
}
