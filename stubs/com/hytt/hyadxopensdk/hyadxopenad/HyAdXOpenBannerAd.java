// Stand-in for the HyAdX (hytt) ad SDK, which can't be had: the banner. Listener under obfuscated names: a(code,msg,view) filled, d shown, a(code,msg)
// clicked, b closed, c failed.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;

import adstandin.StandInAds;

public class HyAdXOpenBannerAd {
    private final Activity activity;
    private final String slotId;
    private final HyAdXOpenBannerListener listener;

    public HyAdXOpenBannerAd(Activity activity, String slotId, int width, int height, HyAdXOpenBannerListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(slotId)) {
                    listener.a(0, "", StandInAds.placeholder(activity, "HyAdX", slotId));
                } else {
                    listener.c(-1, "没有广告");
                }
            }
        });
    }

    public void show() {
        listener.d(0, "");
    }
}
