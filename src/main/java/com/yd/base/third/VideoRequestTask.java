package com.yd.base.third;

import android.content.Context;

import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdVideo;

/**
 * Builds the reward video for a media key on the UI thread, gives it to HDADManager and loads it;
 * its events go to HDADManager's video callbacks.
 */
class VideoRequestTask implements Runnable, YdVideo.VideoListener {
    private final HDADManager manager;
    private final Context activity;
    private final String media;

    VideoRequestTask(HDADManager manager, Context activity, String media) {
        this.manager = manager;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void run() {
        YdVideo video = new YdVideo.Builder(activity).setKey(media).setVideoListener(this).build();
        manager.setVideo(video);
        video.requestRewardVideo();
    }

    @Override
    public void onVideoPrepared() {
        manager.onAdVideoPrepared();
    }

    @Override
    public void onVideoReward() {
        manager.onAdVideoReward();
    }

    @Override
    public void onAdClose() {
        manager.onAdVideoClose();
    }

    @Override
    public void onAdFailed(YdError error) {
        manager.onAdVideoFailed(error);
    }
}
