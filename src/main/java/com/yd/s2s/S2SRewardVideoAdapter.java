package com.yd.s2s;

import android.content.Context;
import android.view.View;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewVideoAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Own (S2S) reward video: ready once the material is there; shown, it plays to its end at once and rewards.
 */
public class S2SRewardVideoAdapter extends AdViewVideoAdapter implements S2SMaterials.Receiver, CommLayoutHelper.ViewListener {
    private static final String TAG = "YdSDK-S2S-Video";
    private AdInfoPoJo material;

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("s2s_5", S2SRewardVideoAdapter.class);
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
        material = list.get(0);
        onYdAdSuccess();
    }

    @Override
    public void onViewCreated(View view) {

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

    @Override
    public void showRewardVideo() {
        super.showRewardVideo();
        if (material == null) {
            if (listener != null) listener.onAdFailed(new YdError("成功加载广告后再进行广告展示！"));
            return;
        }
        material = null;
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
        if (listener == null) return;
        listener.onAdShow();
        listener.onVideoCompleted();
        onReward();
        listener.onAdClose();
    }
}
