// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: the interstitial; it loads (or reports no ad), and show opens a placeholder dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.comm.util.AdError;

import adstandin.StandInAds;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(posId)) {
                    listener.onADReceive();
                } else {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                }
            }
        });
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.setContentView(StandInAds.placeholder(activity, "GDT", posId));
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        close();
    }
}
