// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: the splash; it shows a placeholder in the container, ticks, then is dismissed, or reports no ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adstandin.StandInAds;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this(activity, skipContainer, posId, listener, fetchDelay);
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(posId)) {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                    return;
                }
                container.addView(StandInAds.placeholder(activity, "GDT", posId));
                listener.onADPresent();
                listener.onADExposure();
                listener.onADTick(StandInAds.SHOW_MS);
                StandInAds.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADDismissed();
                    }
                }, StandInAds.SHOW_MS);
            }
        });
    }
}
