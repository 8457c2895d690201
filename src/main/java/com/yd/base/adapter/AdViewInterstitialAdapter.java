package com.yd.base.adapter;

import android.content.Context;

import com.yd.base.interfaces.AdViewInterstitialListener;
import com.yd.base.manager.AdViewManager;
import com.yd.common.pojo.Ration;

/**
 * Base of the interstitial adapters: a loaded ad is ready, show() puts it up.
 */
public abstract class AdViewInterstitialAdapter extends AdViewAdapter {
    public AdViewInterstitialListener listener;

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        listener = (AdViewInterstitialListener) adViewManager.getAdListener();
    }

    protected void onYdAdSuccess() {
        onSuccess();
        if (listener != null) {
            listener.onAdReady();
        }
    }

    protected void onYdAdClick(String msg) {
        if (listener != null) {
            listener.onAdClick(msg);
        }
    }

    public abstract void show();
}
