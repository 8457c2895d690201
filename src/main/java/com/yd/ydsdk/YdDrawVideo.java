package com.yd.ydsdk;

import android.content.Context;

import com.yd.base.interfaces.AdViewDrawVideoListener;
import com.yd.base.manager.AdViewManager;

import java.lang.ref.WeakReference;

/**
 * Draw (feed) video: requestDrawVideo() loads adCount full-screen feed ad views.
 */
public class YdDrawVideo {
    private final Context context;
    private final String key;
    private final int adCount;
    private final int width;
    private final int height;
    private final AdViewDrawVideoListener listener;
    private AdViewManager manager;

    public static class Builder {
        private final Context context;
        private String key;
        private int adCount = 1;
        private int width;
        private int height;
        private AdViewDrawVideoListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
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

        public Builder setDrawVideoListener(AdViewDrawVideoListener listener) {
            this.listener = listener;
            return this;
        }

        public YdDrawVideo build() {
            return new YdDrawVideo(this);
        }
    }

    private YdDrawVideo(Builder builder) {
        context = builder.context;
        key = builder.key;
        adCount = builder.adCount;
        width = builder.width;
        height = builder.height;
        listener = builder.listener;
    }

    public void requestDrawVideo() {
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewManager();
        manager.adCount = adCount;
        manager.width = width;
        manager.height = height;
        manager.request(new WeakReference<>(context), key, "_draw", listener);
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }
}
