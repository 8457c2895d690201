package com.yd.base.adapter;

import android.view.View;

import com.yd.base.interfaces.AdViewTemplateListener;

import java.util.List;

/**
 * Base of the template (express) adapters: handle(listener) loads adCount rendered views.
 */
public abstract class AdViewTemplateAdapter extends AdViewAdapter {
    public AdViewTemplateListener listener;
    public int layoutType;

    public void handle(AdViewTemplateListener listener) {
        this.listener = listener;
        handle();
    }

    protected void onYdAdSuccess(List<View> views) {
        onSuccess();
        if (listener != null) {
            listener.onReceived(views);
        }
    }

    protected void onYdAdClick(int index, String msg) {
        if (listener != null) {
            listener.onAdClick(index, msg);
        }
    }
}
