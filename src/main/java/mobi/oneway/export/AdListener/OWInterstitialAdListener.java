package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;

/**
 * The events of a OneWay OWInterstitialAd: ready, shown, closed, and errors (AdMonitor).
 */
public interface OWInterstitialAdListener extends AdMonitor {
    void onAdReady();

    void onAdShow(String placementId);

    void onAdClose(String rewardId, OnewayAdCloseType closeType);
}
