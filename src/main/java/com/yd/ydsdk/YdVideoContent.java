package com.yd.ydsdk;

import android.content.Context;

import com.yd.base.interfaces.VideoContentListener;
import com.yd.base.manager.VideoContentManager;

import java.lang.ref.WeakReference;

/**
 * Video content: requestVideoContent() asks for the key's short-video feed fragment.
 */
public class YdVideoContent {
    private final Context context;
    private final String key;
    private final VideoContentListener listener;
    private VideoContentManager manager;

    public static class Builder {
        private final Context context;
        private String key;
        private VideoContentListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setVideoContentListener(VideoContentListener listener) {
            this.listener = listener;
            return this;
        }

        public YdVideoContent build() {
            return new YdVideoContent(this);
        }
    }

    private YdVideoContent(Builder builder) {
        context = builder.context;
        key = builder.key;
        listener = builder.listener;
    }

    public void requestVideoContent() {
        if (manager != null) {
            manager.destroy();
        }
        manager = new VideoContentManager();
        manager.request(new WeakReference<>(context), key, listener);
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
            manager = null;
        }
    }
}
