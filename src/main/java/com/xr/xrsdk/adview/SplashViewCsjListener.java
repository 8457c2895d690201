package com.xr.xrsdk.adview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.xr.xrsdk.listener.SplashAdLisener;

/**
 * CSJ splash load: shows the splash view in the container and reports to the host's listener.
 */
class SplashViewCsjListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    final SplashView splashView;
    final SplashAdLisener adLisener;
    final ViewGroup containers;
    final Activity activity;

    SplashViewCsjListener(SplashView splashView, SplashAdLisener adLisener, ViewGroup containers, Activity activity) {
        this.splashView = splashView;
        this.adLisener = adLisener;
        this.containers = containers;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("SplashView", "onError:" + message);
        adLisener.onErrorListener(message);
    }

    @Override
    public void onTimeout() {
        adLisener.onErrorListener("timeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null || activity.isFinishing()) {
            adLisener.onErrorListener("no ad");
            return;
        }
        ad.setSplashInteractionListener(this);
        View view = ad.getSplashView();
        containers.removeAllViews();
        containers.addView(view);
    }

    @Override
    public void onAdClicked(View view, int type) {
        adLisener.onADClickListener();
    }

    @Override
    public void onAdShow(View view, int type) {
        adLisener.onShowAD();
    }

    @Override
    public void onAdSkip() {
        adLisener.onCloseListener();
    }

    @Override
    public void onAdTimeOver() {
        adLisener.onCloseListener();
    }
}
