// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: the reward video; it loads (or errs for a slot that doesn't fill) and plays through at once when shown.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

import adstandin.StandInAds;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(posId)) {
                    listener.onError(new AdError(5004, "没有广告"));
                    return;
                }
                expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClose();
    }
}
