package mobi.oneway.export.enums;

/**
 * The OneWay ad kinds.
 */
public enum AdType {
    rewarded, interstitial, interstitialimage, interactive, feed, splash
}
