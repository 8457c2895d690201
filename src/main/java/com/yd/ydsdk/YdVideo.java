package com.yd.ydsdk;

import android.content.Context;

import com.yd.base.adapter.AdViewVideoAdapter;
import com.yd.base.interfaces.AdViewVideoListener;
import com.yd.base.manager.AdViewManager;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;

/**
 * Reward video: requestRewardVideo() loads one for the media key, isReady() tells when it can be
 * shown, show() plays it; the listener hears prepared, reward, close or failure.
 * <pre>
 * YdVideo video = new YdVideo.Builder(activity).setKey("media key").setVideoListener(listener).build();
 * video.requestRewardVideo();   // later, in onVideoPrepared: video.show();
 * </pre>
 */
public class YdVideo {
    private final Context context;
    private final String key;
    private final VideoListener listener;
    private AdViewManager manager;
    private boolean ready;
    /** The show was told to the host: the network tells it at its show and again at its exposure. */
    private boolean showTold;

    public interface VideoListener {
        void onVideoPrepared();

        void onVideoReward();

        void onAdClose();

        void onAdFailed(YdError error);

        default void onAdShow() {
        }

        default void onAdClick(String url) {
        }

        default void onVideoCompleted() {
        }

        default void onSkipVideo() {
        }
    }

    public static class Builder {
        private final Context context;
        private String key;
        private VideoListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setVideoListener(VideoListener listener) {
            this.listener = listener;
            return this;
        }

        public YdVideo build() {
            return new YdVideo(this);
        }
    }

    private YdVideo(Builder builder) {
        this.context = builder.context;
        this.key = builder.key;
        this.listener = builder.listener;
    }

    public void requestRewardVideo() {
        ready = false;
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewManager();
        manager.request(new WeakReference<>(context), key, "_video", new Relay(this));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready || !(manager.getAdapter() instanceof AdViewVideoAdapter)) {
            if (listener != null) {
                listener.onAdFailed(new YdError("成功加载广告后再进行广告展示！"));
            }
            return;
        }
        ready = false;
        showTold = false;
        ((AdViewVideoAdapter) manager.getAdapter()).showRewardVideo();
    }

    public void destroy() {
        ready = false;
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }

    static final class Relay implements AdViewVideoListener {
        private final YdVideo video;

        Relay(YdVideo video) {
            this.video = video;
        }

        @Override
        public void onVideoPrepared() {
            video.ready = true;
            if (video.listener != null) video.listener.onVideoPrepared();
        }

        @Override
        public void onVideoReward() {
            if (video.listener != null) video.listener.onVideoReward();
        }

        @Override
        public void onSkipVideo() {
            if (video.listener != null) video.listener.onSkipVideo();
        }

        @Override
        public void onVideoCompleted() {
            if (video.listener != null) video.listener.onVideoCompleted();
        }

        @Override
        public void onAdClick(String msg) {
            if (video.listener != null) video.listener.onAdClick(msg);
        }

        @Override
        public void onAdClose() {
            if (video.listener != null) video.listener.onAdClose();
        }

        @Override
        public void onAdShow() {
            if (video.showTold) return;
            video.showTold = true;
            if (video.listener != null) video.listener.onAdShow();
        }

        @Override
        public void onAdFailed(YdError ydError) {
            video.ready = false;
            if (video.listener != null) video.listener.onAdFailed(ydError);
        }
    }
}
