// Stand-in for the HyAdX (hytt) ad SDK, which can't be had: the splash: load fills (onAdFill with a placeholder) or fails; show shows, then times out.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

import adstandin.StandInAds;

public class HyAdXOpenSplashAd {
    private final Activity activity;
    private final String slotId;
    private final HyAdXOpenSplashListener listener;

    public HyAdXOpenSplashAd(Activity activity, String slotId, int width, int height, HyAdXOpenSplashListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(slotId)) {
                    listener.onAdFill(0, "", StandInAds.placeholder(activity, "HyAdX", slotId));
                } else {
                    listener.onAdFailed(-1, "没有广告");
                }
            }
        });
    }

    public void show() {
        listener.onAdShow(0, "");
        StandInAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver(0, "");
            }
        }, StandInAds.SHOW_MS);
    }
}
