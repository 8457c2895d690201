// Stand-in for GDT's (Tencent ads) interstitial, com.qq.e.ads.interstitial.InterstitialAD: loads
// (or answers onNoAD without ids), shows the placeholder in a dialog, then closes.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

public class InterstitialAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private InterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandInAds.MAIN.post(() -> {
            AdError error = StandInAds.refusal(appId, posId);
            if (error != null) {
                listener.onNoAD(error);
            } else {
                listener.onADReceive();
            }
        });
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(StandInAds.placeholder(activity));
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
        StandInAds.MAIN.post(() -> {
            dialog.dismiss();
            listener.onADClosed();
        });
    }
}
