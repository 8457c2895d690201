package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;

/**
 * The events of a OneWay OWRewardedAd: ready, shown, closed, and errors (AdMonitor).
 */
public interface OWRewardedAdListener extends AdMonitor {
    void onAdReady();

    void onAdShow(String placementId);

    void onAdClose(String rewardId, OnewayAdCloseType closeType);
}
