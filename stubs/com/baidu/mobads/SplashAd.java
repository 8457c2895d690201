// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: the splash, shown in the container at once and dismissed after a while.
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

import adstandin.StandInAds;

public class SplashAd {
    private boolean destroyed;

    public SplashAd(final Context context, final ViewGroup container, final SplashAdListener listener, final String adPlaceId, boolean canClick) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(adPlaceId)) {
                    listener.onAdFailed("没有广告");
                    return;
                }
                container.addView(StandInAds.placeholder(context, "Baidu", adPlaceId));
                listener.onAdPresent();
                StandInAds.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed) {
                            listener.onAdDismissed();
                        }
                    }
                }, StandInAds.SHOW_MS);
            }
        });
    }

    public static void setAppSid(Context context, String appSid) {
    }

    public void destroy() {
        destroyed = true;
    }
}
