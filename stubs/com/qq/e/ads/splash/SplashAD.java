// Stand-in for Tencent GDT ad SDK, not served: a splash ad that loads and shows a placeholder.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.fills(appId, posId)) {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                    return;
                }
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
                container.addView(StandIn.placeholder(activity, "GDT 开屏广告"));
                listener.onADPresent();
                listener.onADExposure();
            }
        });
    }
}
