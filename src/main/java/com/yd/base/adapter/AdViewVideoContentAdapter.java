package com.yd.base.adapter;

import android.content.Context;

import com.yd.base.interfaces.VideoContentListener;
import com.yd.base.manager.AdViewManager;
import com.yd.common.pojo.Ration;

/**
 * Base of the video-content (short-video feed fragment) adapters: the feed fragment goes to the host.
 */
public abstract class AdViewVideoContentAdapter extends AdViewAdapter {
    public VideoContentListener listener;

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        listener = (VideoContentListener) adViewManager.getAdListener();
    }
}
