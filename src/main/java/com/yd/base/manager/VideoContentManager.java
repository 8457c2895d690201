package com.yd.base.manager;

import android.content.Context;

import com.yd.base.interfaces.VideoContentListener;

import java.lang.ref.WeakReference;

/**
 * A video-content (short-video feed) request: the key's ration, run through the content adapters.
 */
public class VideoContentManager extends AdViewManager {

    public void request(WeakReference<Context> contextRef, String key, VideoContentListener listener) {
        isResultReturn = false;
        request(contextRef, key, "_content", new VideoContentManager$3(this, listener));
    }
}
