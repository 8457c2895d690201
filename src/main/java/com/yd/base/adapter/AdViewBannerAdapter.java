package com.yd.base.adapter;

import android.content.Context;
import android.view.View;

import com.yd.base.interfaces.AdViewBannerListener;
import com.yd.base.manager.AdViewManager;
import com.yd.common.pojo.Ration;

/**
 * Base of the banner adapters: the rendered banner view goes to the host.
 */
public abstract class AdViewBannerAdapter extends AdViewAdapter {
    public AdViewBannerListener listener;

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        listener = (AdViewBannerListener) adViewManager.getAdListener();
    }

    protected void onYdAdSuccess(View view) {
        onSuccess();
        if (listener != null) {
            listener.onReceived(view);
        }
    }

    protected void onYdAdClick(String msg) {
        if (listener != null) {
            listener.onAdClick(msg);
        }
    }
}
