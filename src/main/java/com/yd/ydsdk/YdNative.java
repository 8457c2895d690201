package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.base.manager.AdViewManager;
import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Self-render native ads: requestNative() loads adCount ads; the host lays each out and calls
 * its display(container, listener).
 */
public class YdNative {
    private final Context context;
    private final String key;
    private final int adCount;
    private final NativeListener listener;
    private AdViewManager manager;

    public interface NativeListener {
        void onAdReceived(List<YdNativePojo> list);

        void onAdClick(String msg);

        void onAdFailed(YdError error);

        void onAdDisplay(View view);

        void onAdClick(int position, String serialNo);

        void onAdClose(View view);
    }

    public static class Builder {
        private final Context context;
        private String key;
        private int adCount = 1;
        private NativeListener listener;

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

        public Builder setChannelId(String channelId) {
            return this;
        }

        public Builder setUserId(String userId) {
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

    private YdNative(Builder builder) {
        context = builder.context;
        key = builder.key;
        adCount = builder.adCount;
        listener = builder.listener;
    }

    public void requestNative() {
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewManager();
        manager.adCount = adCount;
        manager.request(new WeakReference<>(context), key, "_native", new Relay(this));
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }

    static final class Relay implements AdViewNativeListener {
        private final YdNative ad;

        Relay(YdNative ad) {
            this.ad = ad;
        }

        @Override
        public void onAdDisplay(List<YdNativePojo> nativePojoList) {
            if (ad.listener != null) ad.listener.onAdReceived(nativePojoList);
        }

        @Override
        public void onAdClick(int index, String msg) {
            if (ad.listener != null) ad.listener.onAdClick(index, msg);
        }

        @Override
        public void onAdFailed(YdError ydError) {
            if (ad.listener != null) ad.listener.onAdFailed(ydError);
        }
    }
}
