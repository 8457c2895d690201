// Stand-in for the OneWay ad SDK, which can't be had: the image interstitial; it loads (or fails) and shows a placeholder dialog.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.app.Dialog;

import adstandin.StandInAds;
import mobi.oneway.export.AdListener.OWAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWInterstitialImageAd {
    private final Activity activity;
    private final String placementId;
    private final OWAdListener listener;

    public OWInterstitialImageAd(Activity activity, String placementId, OWAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(placementId)) {
                    listener.onAdReady();
                } else {
                    listener.onSdkError(OnewaySdkError.LOAD_ERROR, "没有广告");
                }
            }
        });
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(StandInAds.placeholder(activity, "OneWay", placementId));
        dialog.show();
        listener.onAdShow();
    }
}
