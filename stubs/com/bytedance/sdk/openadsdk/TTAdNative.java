// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: the loader. A code id that doesn't fill answers onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstandin.StandInAds;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(slot.codeId)) {
                    listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId));
                } else {
                    listener.onError(20001, "没有广告");
                }
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(slot.codeId)) {
                    listener.onError(20001, "没有广告");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(context, slot.codeId));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!StandInAds.fills(slot.codeId)) {
                    listener.onError(20001, "没有广告");
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
