// Stand-in for the YLB (WN) ad SDK, which can't be had: the loader; a slot that doesn't fill answers onError.
package com.pelridex.sdk;

import adstandin.StandInAds;

public class WNAdManager {
    public void loadRewardVideoAd(final WNAdSlot slot, final RewardVideoAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(slot.slotId)) {
                    listener.onRewardVideoAdLoad(new WNRewardVideoAd());
                } else {
                    listener.onError(-1, "没有广告");
                }
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(WNRewardVideoAd ad);
    }
}
