// Stand-in for the InMobi ad SDK, which can't be had: the interstitial (also its reward video); it loads (or fails for placement 0), and shows a
// placeholder dialog that is dismissed at once with the reward completed.
package com.inmobi.ads;

import android.app.Dialog;
import android.content.Context;

import adstandin.StandInAds;

public class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private final InterstitialAdListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == 0) {
                    listener.onAdLoadFailed(InMobiInterstitial.this, "NO_FILL");
                    return;
                }
                ready = true;
                listener.onAdLoadSucceeded(InMobiInterstitial.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        Dialog dialog = new Dialog(context);
        dialog.setContentView(StandInAds.placeholder(context, "InMobi", String.valueOf(placementId)));
        dialog.show();
        listener.onAdDisplayed(this);
        listener.onAdRewardActionCompleted(this);
        dialog.dismiss();
        listener.onAdDismissed(this);
    }

    public interface InterstitialAdListener {
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, String status);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdClicked(InMobiInterstitial ad);

        void onAdRewardActionCompleted(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);
    }
}
