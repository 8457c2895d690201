// Stand-in for GDT's (Tencent ads) reward video, com.qq.e.ads.rewardvideo.RewardVideoAD: loads and
// caches (or answers onError without ids); showAD plays to the end, rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

public class RewardVideoAD {
    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, StandInAds.INIT_APP_ID, posId, listener);
    }

    public void loadAD() {
        StandInAds.MAIN.post(() -> {
            AdError error = StandInAds.refusal(appId, posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** Until when a loaded video may be shown (elapsedRealtime). */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        showAD(null);
    }

    public void showAD(Activity activity) {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        StandInAds.MAIN.post(() -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }
}
