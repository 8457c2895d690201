// Stand-in for the Kuaishou ad SDK, which can't be had: a loaded reward video, which plays through at once when shown.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private boolean shown;
    private RewardAdInteractionListener listener;

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, Object config) {
        shown = true;
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long l);
    }
}
