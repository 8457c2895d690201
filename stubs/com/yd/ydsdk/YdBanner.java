package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.config.exception.YdError;

/**
 * Stand-in (the ad networks can't be had): banner of the YD ad SDK, answered by the stand-in network (YdAdStandIn): a plain placeholder view.
 */
public class YdBanner {
    private final Builder builder;

    private YdBanner(Builder builder) {
        this.builder = builder;
    }

    public void requestBanner() {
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
                View view = YdAdStandIn.placeholder(builder.context, builder.key);
                builder.listener.onAdReceived(view);
                builder.listener.onAdDisplay(view);
            }
        });
    }

    public void destroy() {
    }

    public interface BannerListener {
        void onAdClose();

        void onAdReceived(View view);

        void onAdFailed(YdError error);

        void onAdDisplay(View view);

        void onAdClick(int position, String serialNo);
    }

    public static class Builder {
        final Context context;
        String key;
        BannerListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setChannelId(String channelId) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setBannerListener(BannerListener listener) {
            this.listener = listener;
            return this;
        }

        public YdBanner build() {
            return new YdBanner(this);
        }
    }
}
