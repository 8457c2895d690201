package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.base.interfaces.AdViewBannerListener;
import com.yd.base.manager.AdViewManager;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;

/**
 * Banner: requestBanner() loads one banner view of the given width.
 */
public class YdBanner {
    private final Context context;
    private final String key;
    private final int width;
    private final int height;
    private final BannerListener listener;
    private AdViewManager manager;

    public interface BannerListener {
        void onAdClose();

        void onAdReceived(View view);

        void onAdFailed(YdError error);

        void onAdDisplay(View view);

        void onAdClick(int position, String serialNo);
    }

    public static class Builder {
        private final Context context;
        private String key;
        private int width;
        private int height;
        private BannerListener listener;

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

        public Builder setBannerListener(BannerListener listener) {
            this.listener = listener;
            return this;
        }

        public YdBanner build() {
            return new YdBanner(this);
        }
    }

    private YdBanner(Builder builder) {
        context = builder.context;
        key = builder.key;
        width = builder.width;
        height = builder.height;
        listener = builder.listener;
    }

    public void requestBanner() {
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewManager();
        manager.width = width;
        manager.height = height;
        manager.request(new WeakReference<>(context), key, "_banner", new Relay(this));
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }

    static final class Relay implements AdViewBannerListener {
        private final YdBanner ad;

        Relay(YdBanner ad) {
            this.ad = ad;
        }

        @Override
        public void onReceived(View view) {
            if (ad.listener == null) return;
            ad.listener.onAdReceived(view);
            ad.listener.onAdDisplay(view);
        }

        @Override
        public void onClosed() {
            if (ad.listener != null) ad.listener.onAdClose();
        }

        @Override
        public void onAdClick(String msg) {
            if (ad.listener != null) ad.listener.onAdClick(0, msg);
        }

        @Override
        public void onAdFailed(YdError ydError) {
            if (ad.listener != null) ad.listener.onAdFailed(ydError);
        }
    }
}
