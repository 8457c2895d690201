// Stand-in for the Kuaishou ad SDK, which can't be had: a loaded splash, whose view shows a placeholder, starts, and ends after a while.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.StandInAds;

public class KsSplashScreenAd {
    private final long posId;

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = StandInAds.placeholder(context, "Kuaishou", String.valueOf(posId));
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
            }
        });
        StandInAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdShowEnd();
            }
        }, StandInAds.SHOW_MS);
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdClicked(boolean is1, int i);

        void onAdShowEnd();

        void onAdShowError(int i, String s);

        void onAdShowStart();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onSkippedAd();
    }
}
