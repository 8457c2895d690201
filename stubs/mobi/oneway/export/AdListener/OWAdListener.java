// Stand-in for the OneWay ad SDK, which can't be had: what its splash, interstitial and reward listeners share.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onSdkError(OnewaySdkError error, String message);
}
