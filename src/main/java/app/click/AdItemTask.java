package app.click;

import ad.request.data.AdEventData;
import ad.splash.AdItemHolder;

/**
 * A native ad of a page request: held and shown like an interstitial item.
 */
public class AdItemTask extends AdItemHolder {
    public AdItemTask(AdEventData data) {
        super(data);
    }
}
