// Stand-in for the JD ad SDK (obfuscated names), which can't be had: what its banner, interstitial
// and splash share. Loading answers load, render (a placeholder view) and exposure, or a load
// failure for a slot that doesn't fill.
package com.jd.ad.sdk.a;

import android.app.Activity;
import android.view.View;

import com.jd.ad.sdk.work.JadPlacementParams;

import adstandin.StandInAds;

public class JadAd {
    protected final Activity activity;
    protected final JadPlacementParams params;
    protected final a_2 listener;
    protected View view;

    public JadAd(Activity activity, JadPlacementParams params, a_2 listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /** Loads and renders. */
    public void b() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(params.slotId)) {
                    listener.b("no ad for " + params.slotId);
                    return;
                }
                view = StandInAds.placeholder(activity, "JD", params.slotId);
                listener.c();
                onRendered(view);
                listener.a(view);
                listener.b();
            }
        });
    }

    /** The rendered view, before the listener hears of it. */
    protected void onRendered(View view) {
    }

    /** Closes the ad. */
    public void a() {
        listener.a();
    }
}
