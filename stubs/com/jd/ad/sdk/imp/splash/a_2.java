// Stand-in for the JD ad SDK (obfuscated names), which can't be had: the splash. a(container) loads
// it and shows it in the container; it closes itself a while after it is shown.
package com.jd.ad.sdk.imp.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.a.JadAd;
import com.jd.ad.sdk.work.JadPlacementParams;

import adstandin.StandInAds;

public class a_2 extends JadAd {
    private ViewGroup container;

    public a_2(Activity activity, JadPlacementParams params, com.jd.ad.sdk.a.a_2 listener) {
        super(activity, params, listener);
    }

    public void a(ViewGroup container) {
        this.container = container;
        b();
    }

    @Override
    protected void onRendered(View view) {
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
        StandInAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                a();
            }
        }, StandInAds.SHOW_MS);
    }
}
