package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (the ad networks can't be had): self-render native ads of the YD ad SDK, answered by the stand-in network (YdAdStandIn): each ad
 * has a plain title, description and button text and no images.
 */
public class YdNative {
    private final Builder builder;

    private YdNative(Builder builder) {
        this.builder = builder;
    }

    public void requestNative() {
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
                List<YdNativePojo> data = new ArrayList<>();
                for (int i = 0; i < Math.max(1, builder.count); i++) {
                    YdNativePojo pojo = new YdNativePojo();
                    pojo.title = "AD " + builder.key;
                    pojo.desc = "AD";
                    pojo.btnText = "OPEN";
                    pojo.iconUrl = "";
                    pojo.imgUrl = "";
                    data.add(pojo);
                }
                builder.listener.onAdReceived(data);
            }
        });
    }

    public void destroy() {
    }

    public interface NativeListener {
        void onAdReceived(List<YdNativePojo> data);

        void onAdClick(String msg);

        void onAdFailed(YdError error);

        void onAdDisplay(View view);

        void onAdClick(int position, String serialNo);

        void onAdClose(View view);
    }

    public static class Builder {
        final Context context;
        String key;
        int count = 1;
        NativeListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChannelId(String channelId) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setAdCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setNativeListener(NativeListener listener) {
            this.listener = listener;
            return this;
        }

        public YdNative build() {
            return new YdNative(this);
        }
    }
}
