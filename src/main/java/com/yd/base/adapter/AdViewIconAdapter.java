package com.yd.base.adapter;

import android.content.Context;
import android.view.View;

import com.yd.base.interfaces.AdViewIconListener;
import com.yd.base.manager.AdViewManager;
import com.yd.common.pojo.Ration;

/**
 * Base of the icon adapters: a small floating ad view.
 */
public abstract class AdViewIconAdapter extends AdViewAdapter {
    public AdViewIconListener listener;

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        listener = (AdViewIconListener) adViewManager.getAdListener();
    }

    protected void onYdAdSuccess(View view) {
        onSuccess();
        if (listener != null) {
            listener.onAdDisplay(view);
        }
    }

    protected void onYdAdClick(String msg) {
        if (listener != null) {
            listener.onAdClick(msg);
        }
    }
}
