package com.xr.xrsdk.adview;

import android.util.Log;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xr.xrsdk.listener.SplashAdLisener;

/**
 * GDT splash outcomes, reported to the host's listener.
 */
class SplashViewGdtListener implements SplashADListener {
    final SplashView splashView;
    final SplashAdLisener adLisener;

    SplashViewGdtListener(SplashView splashView, SplashAdLisener adLisener) {
        this.splashView = splashView;
        this.adLisener = adLisener;
    }

    @Override
    public void onADDismissed() {
        adLisener.onCloseListener();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.e("SplashView", "gdt:onNoAD:" + error.getErrorMsg());
        adLisener.onErrorListener(error.getErrorMsg());
    }

    @Override
    public void onADPresent() {
        adLisener.onShowAD();
    }

    @Override
    public void onADClicked() {
        adLisener.onADClickListener();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
    }
}
