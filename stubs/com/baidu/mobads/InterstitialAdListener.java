// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: the interstitial's listener.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdClick(InterstitialAd interstitialAd);

    void onAdDismissed();

    void onAdFailed(String reason);
}
