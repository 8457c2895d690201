package com.yd.base.adapter;

import android.content.Context;

import com.yd.base.interfaces.AdViewVideoListener;
import com.yd.base.manager.AdViewManager;
import com.yd.common.pojo.Ration;

/**
 * Base of the reward-video adapters: a loaded video is told as prepared, and showRewardVideo()
 * plays it when the host calls show.
 */
public abstract class AdViewVideoAdapter extends AdViewAdapter {
    public AdViewVideoListener listener;
    protected boolean isShown;

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        listener = (AdViewVideoListener) adViewManager.getAdListener();
    }

    protected void onYdAdSuccess() {
        onSuccess();
        if (listener != null) {
            listener.onVideoPrepared();
        }
    }

    protected void onYdAdClick(String msg) {
        if (listener != null) {
            listener.onAdClick(msg);
        }
    }

    protected void onReward() {
        if (listener != null) {
            listener.onVideoReward();
        }
    }

    public void showRewardVideo() {
        isShown = true;
    }
}
