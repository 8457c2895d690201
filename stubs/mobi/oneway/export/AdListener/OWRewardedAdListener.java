// Stand-in for the OneWay ad SDK, which can't be had: the reward video's listener: finishing tells whether the reward was earned.
package mobi.oneway.export.AdListener;

public interface OWRewardedAdListener extends OWAdListener {
    void onAdFinish(boolean rewarded);
}
