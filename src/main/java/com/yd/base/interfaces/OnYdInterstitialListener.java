package com.yd.base.interfaces;

/**
 * The events of an interstitial.
 */
public interface OnYdInterstitialListener {
    void onYdAdExposure();

    void onYdAdDismiss();

    void onYdAdClick();

    void onYdAdFailed(String message);
}
