// Stand-in for the YLB (WN) ad SDK, which can't be had: a loaded reward video, which plays through at once when shown.
package com.pelridex.sdk;

import android.app.Activity;

public class WNRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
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

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onRewardVerify(boolean verify);

        void onAdClose();
    }
}
