package com.yd.ydsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.base.manager.AdViewScreenManager;

import java.lang.ref.WeakReference;

/**
 * Screen (and lock-screen) splash: requestScreen() fills the host's view group within the time
 * limit, then counts limitSeconds down (onAdTick) and skips at 0.
 */
public class YdScreen {
    private final Context context;
    private final String key;
    private final ViewGroup container;
    private final View skipView;
    private final int limitSeconds;
    private final AdViewScreenListener listener;
    private AdViewScreenManager manager;

    public static class Builder {
        private final Context context;
        private String key;
        private ViewGroup container;
        private View skipView;
        private int limitSeconds = 5;
        private AdViewScreenListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setSkipView(View skipView) {
            this.skipView = skipView;
            return this;
        }

        public Builder setLimitSeconds(int seconds) {
            this.limitSeconds = seconds;
            return this;
        }

        public Builder setScreenListener(AdViewScreenListener listener) {
            this.listener = listener;
            return this;
        }

        public YdScreen build() {
            return new YdScreen(this);
        }
    }

    private YdScreen(Builder builder) {
        context = builder.context;
        key = builder.key;
        container = builder.container;
        skipView = builder.skipView;
        limitSeconds = builder.limitSeconds;
        listener = builder.listener;
    }

    public void requestScreen() {
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewScreenManager();
        manager.limitSeconds = limitSeconds;
        manager.request(new WeakReference<>(context), key, container, skipView, listener);
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }
}
