// Stand-in for the OneWay ad SDK, which can't be had: the feed's listener.
package mobi.oneway.export.AdListener.feed;

import java.util.List;

import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public interface OWFeedAdListener {
    void onAdLoad(List<IFeedAd> feedAdList);

    void onError(OnewaySdkError error, String msg);
}
