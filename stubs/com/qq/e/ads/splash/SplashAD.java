// Stand-in for GDT's (Tencent ads) splash, com.qq.e.ads.splash.SplashAD: fetchAndShowIn puts the
// placeholder in the container, then dismisses (or answers onNoAD without ids).
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

public class SplashAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int timeout) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this(activity, StandInAds.INIT_APP_ID, posId, listener, fetchDelay);
    }

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this(activity, appId, posId, listener, fetchDelay);
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandInAds.MAIN.post(() -> {
            AdError error = StandInAds.refusal(appId, posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            View view = StandInAds.placeholder(activity);
            container.removeAllViews();
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            listener.onADDismissed();
        });
    }
}
