package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

/**
 * The events of a OneWay splash: shown, finished, or an error.
 */
public interface OWSplashAdListener {
    void onAdShow();

    void onAdFinish();

    void onAdError(OnewaySdkError error, String message);
}
