package mobi.oneway.export.feed;

/**
 * One loaded OneWay feed ad.
 */
public interface IFeedAd {
    String getTitle();
}
