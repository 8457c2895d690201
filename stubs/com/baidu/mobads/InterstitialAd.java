// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: the interstitial; it loads (or fails for a slot that doesn't fill) and shows a placeholder dialog.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import adstandin.StandInAds;

public class InterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;
    private Dialog dialog;

    public InterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(adPlaceId)) {
                    ready = true;
                    listener.onAdReady();
                } else {
                    listener.onAdFailed("没有广告");
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        dialog = new Dialog(activity);
        dialog.setContentView(StandInAds.placeholder(activity, "Baidu", adPlaceId));
        dialog.show();
        listener.onAdPresent();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
