package com.yd.ydsdk;

import android.content.Context;
import android.view.View;

import com.yd.base.interfaces.AdViewTemplateListener;
import com.yd.base.manager.AdViewTemplateManager;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Template (express) ads: requestAD() loads adCount rendered views of the given size and layout.
 */
public class YdTemplate {
    private final Context context;
    private final String key;
    private final int adCount;
    private final int width;
    private final int height;
    private final int layoutType;
    private final TemplateListener listener;
    private AdViewTemplateManager manager;

    public interface TemplateListener {
        void onAdReceived(List<View> views);

        void onAdFailed(YdError error);

        void onAdDisplay(List<View> views);

        void onAdClick(int position, String tag);

        void onAdClose(View view);
    }

    public static class Builder {
        private final Context context;
        private String key;
        private int adCount = 1;
        private int width;
        private int height;
        private int layoutType;
        private TemplateListener listener;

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

        public Builder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public Builder setChannelId(String channelId) {
            return this;
        }

        public Builder setUserId(String userId) {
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

    private YdTemplate(Builder builder) {
        context = builder.context;
        key = builder.key;
        adCount = builder.adCount;
        width = builder.width;
        height = builder.height;
        layoutType = builder.layoutType;
        listener = builder.listener;
    }

    public void requestAD() {
        if (manager != null) {
            manager.destroy();
        }
        manager = new AdViewTemplateManager();
        manager.adCount = adCount;
        manager.width = width;
        manager.height = height;
        manager.layoutType = layoutType;
        manager.request(new WeakReference<>(context), key, "_template", new Relay(this));
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }

    static final class Relay implements AdViewTemplateListener {
        private final YdTemplate ad;

        Relay(YdTemplate ad) {
            this.ad = ad;
        }

        @Override
        public void onReceived(List<View> nativeViewList) {
            if (ad.listener == null) return;
            ad.listener.onAdReceived(nativeViewList);
            ad.listener.onAdDisplay(nativeViewList);
        }

        @Override
        public void onClosed(View view) {
            if (ad.listener != null) ad.listener.onAdClose(view);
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
