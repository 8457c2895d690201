// Stand-in for GDT's (Tencent ads) reward video listener, com.qq.e.ads.rewardvideo.RewardVideoADListener.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
