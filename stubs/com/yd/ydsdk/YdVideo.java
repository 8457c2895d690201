package com.yd.ydsdk;

import android.content.Context;

import com.yd.config.exception.YdError;

/**
 * Stand-in (the ad networks can't be had): rewarded video of the YD ad SDK, answered by the stand-in network (YdAdStandIn): a request
 * prepares the video, show() plays it to the end (reward) and closes it.
 */
public class YdVideo {
    private final Builder builder;
    private boolean ready;

    private YdVideo(Builder builder) {
        this.builder = builder;
    }

    public void requestRewardVideo() {
        YdAdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener == null) {
                    return;
                }
                if (YdAdStandIn.fails()) {
                    builder.listener.onAdFailed(YdAdStandIn.noFill());
                    return;
                }
                ready = true;
                builder.listener.onVideoPrepared();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        YdAdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.onVideoReward();
                    builder.listener.onAdClose();
                }
            }
        });
    }

    public void destroy() {
        ready = false;
    }

    public interface VideoListener {
        void onVideoPrepared();

        void onVideoReward();

        void onAdClose();

        void onAdFailed(YdError error);
    }

    public static class Builder {
        final Context context;
        String key;
        VideoListener listener;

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
}
