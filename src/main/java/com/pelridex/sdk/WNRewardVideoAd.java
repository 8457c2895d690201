package com.pelridex.sdk;

import android.app.Activity;

/**
 * A WN reward video ad; its InteractionListener hears what the video screen does. Shown, it plays
 * through at once.
 */
public class WNRewardVideoAd {
    private InteractionListener listener;

    public interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onRewardVerify(boolean verified);

        void onAdClose();
    }

    public void setRewardAdInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(WNAdDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true);
            listener.onAdClose();
        }
    }
}
