// Stand-in for Tencent GDT ad SDK, not served: a reward video that loads, then on show plays to
// its end at once (show, exposure, complete, reward) and closes.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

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

    public void loadAD() {
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.fills(appId, posId)) {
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
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                listener.onReward();
                listener.onADClose();
            }
        });
    }
}
