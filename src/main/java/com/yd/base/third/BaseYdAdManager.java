package com.yd.base.third;

/**
 * The listener shapes of the newer task modules, answered by YdAdManager.
 */
public abstract class BaseYdAdManager {

    public interface OnVideoListener {
        void onAdShow(Object object);

        void onAdSkip(Object object);

        void onAdFailed(String error);
    }

    public interface OnInterstitialListener {
        void onAdShow(Object object);

        void onAdFailed(String error);

        void onAdClose(Object object);

        void onAdClick(Object object);
    }
}
