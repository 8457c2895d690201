package ad.splash.holder;

import ad.request.data.AdEventData;
import ad.splash.AdItemHolder;

/**
 * A native ad of a list request: held and shown like an interstitial item.
 */
public class NativeAdHolder extends AdItemHolder {
    public NativeAdHolder(AdEventData data) {
        super(data);
    }
}
