package com.yd.ydsdk;

import android.content.Context;
import android.view.KeyEvent;

import com.yd.base.adapter.AdViewInterstitialAdapter;
import com.yd.base.interfaces.AdViewInterstitialListener;
import com.yd.base.manager.AdViewManager;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;

/**
 * Interstitial: requestInterstitial() loads one for the media key, show() puts it over the screen.
 */
public class YdInterstitial {
    private final Context context;
    private final String key;
    private final int width;
    private final int height;
    private final InterstitialListener listener;
    private AdViewManager manager;
    private boolean ready;
    private boolean showing;

    public interface InterstitialListener {
        void onAdReady();

        void onAdFailed(YdError error);

        void onAdClose();

        default void onAdDisplay() {
        }

        default void onAdClick(String url) {
        }
    }

    public static class Builder {
        private final Context context;
        private String key;
        private int width;
        private int height;
        private InterstitialListener listener;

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

        public Builder setInterstitialListener(InterstitialListener listener) {
            this.listener = listener;
            return this;
        }

        public YdInterstitial build() {
            return new YdInterstitial(this);
        }
    }

    private YdInterstitial(Builder builder) {
        context = builder.context;
        key = builder.key;
        width = builder.width;
        height = builder.height;
        listener = builder.listener;
    }

    public void requestInterstitial() {
        ready = false;
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewManager();
        manager.width = width;
        manager.height = height;
        manager.request(new WeakReference<>(context), key, "_interstitial", new Relay(this));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready || !(manager.getAdapter() instanceof AdViewInterstitialAdapter)) {
            if (listener != null) listener.onAdFailed(new YdError("成功加载广告后再进行广告展示！"));
            return;
        }
        ready = false;
        ((AdViewInterstitialAdapter) manager.getAdapter()).show();
    }

    /** Back while the ad is up closes the ad and is used up here. */
    public boolean keyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing && manager != null) {
            manager.destroy();
            showing = false;
            return true;
        }
        return false;
    }

    public void destroy() {
        ready = false;
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }

    static final class Relay implements AdViewInterstitialListener {
        private final YdInterstitial ad;

        Relay(YdInterstitial ad) {
            this.ad = ad;
        }

        @Override
        public void onAdDisplay() {
            ad.showing = true;
            if (ad.listener != null) ad.listener.onAdDisplay();
        }

        @Override
        public void onAdReady() {
            ad.ready = true;
            if (ad.listener != null) ad.listener.onAdReady();
        }

        @Override
        public void onAdClick(String msg) {
            if (ad.listener != null) ad.listener.onAdClick(msg);
        }

        @Override
        public void onAdClosed() {
            ad.showing = false;
            if (ad.listener != null) ad.listener.onAdClose();
        }

        @Override
        public void onAdFailed(YdError ydError) {
            ad.ready = false;
            if (ad.listener != null) ad.listener.onAdFailed(ydError);
        }
    }
}
