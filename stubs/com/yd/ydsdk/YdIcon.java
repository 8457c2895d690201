package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.config.exception.YdError;

/**
 * Stand-in (the ad networks can't be had): icon ad of the YD ad SDK, answered by the stand-in network (YdAdStandIn): a plain placeholder view.
 */
public class YdIcon {
    private final Builder builder;

    private YdIcon(Builder builder) {
        this.builder = builder;
    }

    public void requestIcon() {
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
                builder.listener.onAdReceived(builder.key);
                builder.listener.onAdDisplay(YdAdStandIn.placeholder(builder.context, builder.key));
            }
        });
    }

    public void destroy() {
    }

    public interface IconListener {
        void onAdReceived(String msg);

        void onAdFailed(YdError error);

        void onAdDisplay(View view);

        void onAdClose(View view);
    }

    public static class Builder {
        final Context context;
        String key;
        IconListener listener;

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

        public Builder setIconListener(IconListener listener) {
            this.listener = listener;
            return this;
        }

        public YdIcon build() {
            return new YdIcon(this);
        }
    }
}
