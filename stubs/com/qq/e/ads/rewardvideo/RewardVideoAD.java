// Stand-in for GDT's (Tencent ads) reward video, com.qq.e.ads.rewardvideo.RewardVideoAD: loads and
// caches (or answers onError without ids); showAD plays to the end, rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

public class RewardVideoAD {
    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAds.MAIN.post(() -> {
            AdError error = StandInAds.refusal(appId, posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        listener.onADShow();
        listener.onADExpose();
        StandInAds.MAIN.post(() -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }
}
