// Stand-in for the OneWay ad SDK, which can't be had: the splash, shown in the container at once and closed after a while.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.view.ViewGroup;

import adstandin.StandInAds;
import mobi.oneway.export.AdListener.OWAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    private final String placementId;

    public OWSplashAd(String placementId) {
        this.placementId = placementId;
    }

    public void show(final Activity activity, final ViewGroup container, final OWAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(placementId)) {
                    listener.onSdkError(OnewaySdkError.LOAD_ERROR, "没有广告");
                    return;
                }
                container.addView(StandInAds.placeholder(activity, "OneWay", placementId));
                listener.onAdReady();
                listener.onAdShow();
                StandInAds.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdClose();
                    }
                }, StandInAds.SHOW_MS);
            }
        });
    }
}
