package com.yd.ydsdk;

import android.content.Context;
import android.view.KeyEvent;

import com.yd.config.exception.YdError;

/**
 * Stand-in (the ad networks can't be had): interstitial of the YD ad SDK, answered by the stand-in network (YdAdStandIn): a request makes
 * it ready, show() shows it and it closes.
 */
public class YdInterstitial {
    private final Builder builder;
    private boolean ready;

    private YdInterstitial(Builder builder) {
        this.builder = builder;
    }

    public void requestInterstitial() {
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
                builder.listener.onAdReady();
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
                    builder.listener.onAdClose();
                }
            }
        });
    }

    public boolean keyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void destroy() {
        ready = false;
    }

    public interface InterstitialListener {
        void onAdReady();

        void onAdFailed(YdError error);

        void onAdClose();
    }

    public static class Builder {
        final Context context;
        InterstitialListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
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
}
