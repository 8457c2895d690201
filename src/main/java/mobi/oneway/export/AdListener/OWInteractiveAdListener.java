package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * The events of a OneWay interactive ad.
 */
public interface OWInteractiveAdListener {
    void onSdkError(OnewaySdkError error, String message);

    void onReward(String rewardId);

    void onAdReady();

    void onAdShow(String placementId);

    void onAdClose(String rewardId, OnewayAdCloseType closeType);
}
