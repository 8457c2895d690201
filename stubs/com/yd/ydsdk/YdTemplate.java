package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.config.exception.YdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (the ad networks can't be had): native template ads of the YD ad SDK, answered by the stand-in network (YdAdStandIn): each ad is
 * a plain placeholder view, received and displayed at once.
 */
public class YdTemplate {
    private final Builder builder;

    private YdTemplate(Builder builder) {
        this.builder = builder;
    }

    public void requestAD() {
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
                List<View> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, builder.count); i++) {
                    ads.add(YdAdStandIn.placeholder(builder.context, builder.key));
                }
                builder.listener.onAdReceived(ads);
                builder.listener.onAdDisplay(ads);
            }
        });
    }

    public void destroy() {
    }

    public interface TemplateListener {
        void onAdReceived(List<View> ads);

        void onAdFailed(YdError error);

        void onAdDisplay(List<View> ads);

        void onAdClick(int position, String tag);

        void onAdClose(View view);
    }

    public static class Builder {
        final Context context;
        String key;
        int count = 1;
        TemplateListener listener;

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

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setLayoutType(int layoutType) {
            return this;
        }

        public Builder setTemplateListener(TemplateListener listener) {
            this.listener = listener;
            return this;
        }

        public YdTemplate build() {
            return new YdTemplate(this);
        }
    }
}
