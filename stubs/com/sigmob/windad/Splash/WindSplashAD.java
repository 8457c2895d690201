// Stand-in for the Sigmob ad SDK, which can't be had: the splash, shown in the container as a placeholder and closed after a while. Listener under
// obfuscated names: b() shown, a() clicked, c() closed, a(error, id) failed.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;

import adstandin.StandInAds;

public class WindSplashAD {
    private final Activity activity;
    private final ViewGroup container;
    private final WindAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, ViewGroup container, WindAdRequest request, WindSplashADListener listener) {
        this.activity = activity;
        this.container = container;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                String id = request.getPlacementId();
                if (!StandInAds.fills(id)) {
                    listener.a(new WindAdError(600100, "没有广告"), id);
                    return;
                }
                container.addView(StandInAds.placeholder(activity, "Sigmob", id));
                listener.b();
                StandInAds.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.c();
                    }
                }, StandInAds.SHOW_MS);
            }
        });
    }
}
