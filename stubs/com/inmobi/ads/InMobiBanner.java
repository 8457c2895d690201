// Stand-in for the InMobi ad SDK, which can't be had: the banner view; load shows a placeholder, or fails for a placement that doesn't fill (0).
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.StandInAds;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public enum AnimationType {
        ANIMATION_OFF
    }

    public void setAnimationType(AnimationType type) {
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == 0 || listener == null) {
                    if (listener != null) {
                        listener.onAdLoadFailed(InMobiBanner.this, "NO_FILL");
                    }
                    return;
                }
                addView(StandInAds.placeholder(getContext(), "InMobi", String.valueOf(placementId)));
                listener.onAdLoadSucceeded(InMobiBanner.this);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner banner);

        void onAdLoadFailed(InMobiBanner banner, String status);

        void onAdClicked(InMobiBanner banner);
    }
}
