package com.yd.base.third;

import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdInterstitial;

/**
 * Hands the interstitial's events to HDADManager's interstitial callbacks.
 */
class InterstitialListenerAdapter implements YdInterstitial.InterstitialListener {
    private final HDADManager manager;

    InterstitialListenerAdapter(HDADManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdReady() {
        manager.onAdInterstitialReady();
    }

    @Override
    public void onAdFailed(YdError error) {
        manager.onAdInterstitialFailed(error);
    }

    @Override
    public void onAdClose() {
        manager.onAdInterstitialClose();
    }
}
