package com.pelridex.sdk;

/**
 * A WN reward video ad; its InteractionListener hears what the video screen does.
 */
public class WNRewardVideoAd {
    public interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onRewardVerify(boolean verified);

        void onAdClose();
    }
}
