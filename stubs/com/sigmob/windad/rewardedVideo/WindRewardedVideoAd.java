// Stand-in for the Sigmob ad SDK, which can't be had: the reward video. Listener under obfuscated names: b loaded, d play start, c play end, a(info) closed,
// a(String) clicked, a(error) load failed, b(error) play failed.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;

import java.util.HashSet;
import java.util.Set;

import adstandin.StandInAds;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd SHARED = new WindRewardedVideoAd();
    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return SHARED;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final WindAdRequest request) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                String id = request.getPlacementId();
                if (listener == null) {
                    return;
                }
                if (StandInAds.fills(id)) {
                    ready.add(id);
                    listener.b(id);
                } else {
                    listener.a(new WindAdError(600100, "没有广告"), id);
                }
            }
        });
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public boolean show(Activity activity, WindAdRequest request) {
        String id = request.getPlacementId();
        if (!ready.remove(id)) {
            throw new IllegalArgumentException("not ready: " + id);
        }
        if (listener != null) {
            listener.d(id);
            listener.c(id);
            listener.a(new WindRewardInfo(true), id);
        }
        return true;
    }
}
