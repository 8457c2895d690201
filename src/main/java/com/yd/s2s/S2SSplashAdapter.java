package com.yd.s2s;

import android.content.Context;
import android.view.View;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewSpreadAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Own (S2S) splash: the first material fills the splash container.
 */
public class S2SSplashAdapter extends AdViewSpreadAdapter implements S2SMaterials.Receiver, CommLayoutHelper.ViewListener {
    private static final String TAG = "YdSDK-S2S-Splash";

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("s2s_7", S2SSplashAdapter.class);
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
        new CommLayoutHelper().viewManager(new WeakReference<Context>(activityRef.get()), key, list, 7, width, height, this);
    }

    @Override
    public void onViewCreated(View view) {
        viewGroup.addView(view);
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
        onYdAdSuccess();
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
