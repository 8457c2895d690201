package com.yd.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yd.base.interfaces.AdViewScreenListener;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewScreenManager;
import com.yd.common.pojo.Ration;

/**
 * Base of the screen (and lock-screen) splash adapters.
 */
public abstract class AdViewScreenAdapter extends AdViewAdapter {
    public AdViewScreenListener listener;
    public ViewGroup viewGroup;
    public View skipView;

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        listener = (AdViewScreenListener) adViewManager.getAdListener();
        AdViewScreenManager manager = (AdViewScreenManager) adViewManager;
        viewGroup = manager.viewGroup;
        skipView = manager.skipView;
        width = viewGroup == null ? 0 : viewGroup.getWidth();
        height = viewGroup == null ? 0 : viewGroup.getHeight();
    }

    protected void onYdAdSuccess() {
        onSuccess();
        if (listener != null) {
            listener.onAdDisplay();
        }
    }

    protected void onYdAdClick(String msg) {
        if (listener != null) {
            listener.onAdClick(msg);
        }
    }

    /** The user skipped, or the ad's time ran out. */
    protected void skipCallback() {
        if (listener != null) {
            listener.onAdSkipped();
        }
    }
}
