// Stand-in for the OneWay ad SDK, which can't be had: the feed loader.
package mobi.oneway.export.Ad;

import android.app.Activity;

import java.util.Collections;

import adstandin.StandInAds;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class OWFeedAd {
    private final String placementId;

    public OWFeedAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void load(final OWFeedAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(placementId)) {
                    listener.onError(OnewaySdkError.LOAD_ERROR, "没有广告");
                    return;
                }
                listener.onAdLoad(Collections.<IFeedAd>singletonList(new Feed(placementId)));
            }
        });
    }

    static final class Feed implements IFeedAd {
        final String placementId;

        Feed(String placementId) {
            this.placementId = placementId;
        }

        @Override
        public String getTitle() {
            return "OneWay ad " + placementId;
        }
    }
}
