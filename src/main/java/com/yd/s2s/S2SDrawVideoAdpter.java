package com.yd.s2s;

import android.content.Context;
import android.view.View;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewDrawVideoAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Own (S2S) draw (feed) ads: one view per material.
 */
public class S2SDrawVideoAdpter extends AdViewDrawVideoAdapter implements S2SMaterials.Receiver, CommLayoutHelper.ViewListener {
    private static final String TAG = "YdSDK-S2S-DrawVideo";
    private List<View> views;

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("s2s_12", S2SDrawVideoAdpter.class);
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
        views = new ArrayList<>();
        for (AdInfoPoJo info : list) {
            new CommLayoutHelper().viewManager(new WeakReference<Context>(activityRef.get()), key, Collections.singletonList(info), 12, width, height, this);
        }
        if (listener != null) listener.onAdViewLoaded(views);
        onYdAdSuccess();
    }

    @Override
    public void onViewCreated(View view) {
        views.add(view);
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
