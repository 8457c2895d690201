// Stand-in for the OneWay ad SDK, which can't be had: the reward video; it loads (or fails), and plays through at once when shown.
package mobi.oneway.export.Ad;

import android.app.Activity;

import adstandin.StandInAds;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    private final String placementId;
    private OWRewardedAdListener listener;
    private boolean ready;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (StandInAds.fills(placementId)) {
                    ready = true;
                    listener.onAdReady();
                } else {
                    listener.onSdkError(OnewaySdkError.LOAD_ERROR, "没有广告");
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        listener.onAdShow(placementId);
        listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
    }

    public void destory() {
        listener = null;
    }
}
