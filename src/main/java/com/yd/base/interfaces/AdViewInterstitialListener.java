/*
 * Interstitial ad events for display, readiness, click and close, plus failure.
 */
package com.yd.base.interfaces;

public interface AdViewInterstitialListener extends AdViewListener {
    void onAdDisplay();

    void onAdReady();

    void onAdClick(String msg);

    void onAdClosed();
}
