// Stand-in for the InMobi ad SDK, which can't be had: a native ad; it loads (or fails for placement 0) and gives a placeholder as its primary view.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;

import adstandin.StandInAds;

public class InMobiNative {
    private final Context context;
    private final long placementId;
    private final NativeAdListener listener;

    public InMobiNative(Context context, long placementId, NativeAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setDownloaderEnabled(boolean enabled) {
    }

    public void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == 0) {
                    listener.onAdLoadFailed(InMobiNative.this, "NO_FILL");
                } else {
                    listener.onAdLoadSucceeded(InMobiNative.this);
                }
            }
        });
    }

    public View getPrimaryView() {
        return StandInAds.placeholder(context, "InMobi", String.valueOf(placementId));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, String status);

        void onAdClicked(InMobiNative ad);
    }
}
