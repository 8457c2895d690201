// Stand-in for Pangle's (CSJ) ad loader interface, com.bytedance.sdk.openadsdk.TTAdNative.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener);

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
