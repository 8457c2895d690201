// Stand-in for the OneWay ad SDK, which can't be had: one feed ad.
package mobi.oneway.export.feed;

public interface IFeedAd {
    String getTitle();
}
