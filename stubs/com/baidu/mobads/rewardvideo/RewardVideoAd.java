// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: the reward video; it loads (or fails), and plays through at once when shown.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

import adstandin.StandInAds;

public class RewardVideoAd {
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public static void setAppSid(String appSid) {
    }

    public void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.fills(adPlaceId)) {
                    ready = true;
                    listener.onVideoDownloadSuccess();
                } else {
                    listener.onAdFailed("没有广告");
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }

    public void pause() {
    }

    public void resume() {
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void playCompletion();
    }
}
