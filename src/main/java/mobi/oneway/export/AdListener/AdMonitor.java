package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

/**
 * The error callback that the rewarded and interstitial listeners share.
 */
public interface AdMonitor {
    void onSdkError(OnewaySdkError error, String message);
}
