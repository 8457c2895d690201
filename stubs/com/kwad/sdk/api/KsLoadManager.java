// Stand-in for the Kuaishou ad SDK, which can't be had: KsLoadManager with only the members the evvitra adapters call.
package com.kwad.sdk.api;

import androidx.annotation.Nullable;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import java.util.List;

import java.util.ArrayList;

import adstandin.StandInAds;

public class KsLoadManager {
    /** A position id that doesn't fill is one whose text contains "nofill"; as ids are numbers, 0 stands for it. */
    static boolean fills(KsScene scene) {
        return scene.posId != 0 && StandInAds.fills(String.valueOf(scene.posId));
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (fills(scene)) {
                    listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
                } else {
                    listener.onError(40003, "没有广告");
                }
            }
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!fills(scene)) {
                    listener.onError(40003, "没有广告");
                    return;
                }
                List<KsRewardVideoAd> list = new ArrayList<>();
                list.add(new KsRewardVideoAd());
                listener.onRewardVideoAdLoad(list);
            }
        });
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!fills(scene)) {
                    listener.onError(40003, "没有广告");
                    return;
                }
                List<KsNativeAd> list = new ArrayList<>();
                for (int i = 0; i < scene.adNum; i++) {
                    list.add(new KsNativeAd(scene.posId));
                }
                listener.onNativeAdLoad(list);
            }
        });
    }

    public void loadFeedAd(final KsScene scene, final FeedAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!fills(scene)) {
                    listener.onError(40003, "没有广告");
                    return;
                }
                List<KsFeedAd> list = new ArrayList<>();
                for (int i = 0; i < scene.adNum; i++) {
                    list.add(new KsFeedAd(scene.posId));
                }
                listener.onFeedAdLoad(list);
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (!fills(scene)) {
                    listener.onError(40003, "没有广告");
                    return;
                }
                List<KsDrawAd> list = new ArrayList<>();
                for (int i = 0; i < scene.adNum; i++) {
                    list.add(new KsDrawAd(scene.posId));
                }
                listener.onDrawAdLoad(list);
            }
        });
    }

    /** The content page of a position; null when it doesn't fill. */
    public KsContentPage loadContentPage(KsScene scene) {
        return fills(scene) ? new KsContentPage(scene.posId) : null;
    }


    public interface DrawAdListener {
        void onDrawAdLoad(@Nullable List<KsDrawAd> list);
        void onError(int code, String msg);
    }

    public interface FeedAdListener {
        void onError(int i, String s);
        void onFeedAdLoad(@Nullable List<KsFeedAd> list);
    }

    public interface NativeAdListener {
        void onError(int i, String s);
        void onNativeAdLoad(@Nullable List<KsNativeAd> list);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int i, String s);
        void onRequestResult(int i);
        void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd);
    }
}
