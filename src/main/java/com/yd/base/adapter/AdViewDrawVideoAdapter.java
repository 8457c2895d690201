package com.yd.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.yd.base.interfaces.AdViewDrawVideoListener;
import com.yd.base.manager.AdViewManager;
import com.yd.common.pojo.Ration;

/**
 * Base of the draw (feed) video adapters.
 */
public abstract class AdViewDrawVideoAdapter extends AdViewAdapter {
    public AdViewDrawVideoListener listener;
    public ViewGroup container;

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        listener = (AdViewDrawVideoListener) adViewManager.getAdListener();
    }

    /** The views went to the listener already (onAdViewLoaded); this marks the answer. */
    protected void onYdAdSuccess() {
        onSuccess();
    }

    protected void onYdAdClick(String msg) {
        if (listener != null) {
            listener.onAdClick(msg);
        }
    }
}
