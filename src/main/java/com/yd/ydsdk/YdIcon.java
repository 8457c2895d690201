package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.base.interfaces.AdViewIconListener;
import com.yd.base.manager.AdViewManager;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;

/**
 * Icon ad: requestIcon() loads one small ad view.
 */
public class YdIcon {
    private final Context context;
    private final String key;
    private final int width;
    private final int height;
    private final IconListener listener;
    private AdViewManager manager;

    public interface IconListener {
        void onAdReceived(String msg);

        void onAdFailed(YdError error);

        void onAdDisplay(View view);

        void onAdClose(View view);
    }

    public static class Builder {
        private final Context context;
        private String key;
        private int width;
        private int height;
        private IconListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setChannelId(String channelId) {
            return this;
        }

        public Builder setUserId(String userId) {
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

    private YdIcon(Builder builder) {
        context = builder.context;
        key = builder.key;
        width = builder.width;
        height = builder.height;
        listener = builder.listener;
    }

    public void requestIcon() {
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewManager();
        manager.width = width;
        manager.height = height;
        manager.request(new WeakReference<>(context), key, "_icon", new Relay(this));
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }

    static final class Relay implements AdViewIconListener {
        private final YdIcon ad;

        Relay(YdIcon ad) {
            this.ad = ad;
        }

        @Override
        public void onAdDisplay(View view) {
            if (ad.listener == null) return;
            ad.listener.onAdReceived(ad.key);
            ad.listener.onAdDisplay(view);
        }

        @Override
        public void onAdClick(String msg) {
        }

        @Override
        public void onAdFailed(YdError ydError) {
            if (ad.listener != null) ad.listener.onAdFailed(ydError);
        }
    }
}
