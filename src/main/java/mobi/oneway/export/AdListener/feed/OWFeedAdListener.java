package mobi.oneway.export.AdListener.feed;

import java.util.List;

import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

/**
 * The answer to a OneWay feed load: the ads, or an error.
 */
public interface OWFeedAdListener {
    void onAdLoad(List<IFeedAd> feedAdList);

    void onError(OnewaySdkError error, String message);
}
