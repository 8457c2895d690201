package com.yd.base.adapter;

import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.common.pojo.YdNativePojo;

import java.util.List;

/**
 * Base of the self-render native adapters: handle(listener) loads adCount ads.
 */
public abstract class AdViewNativeAdapter extends AdViewAdapter {
    public AdViewNativeListener listener;
    public boolean showLogo = true;

    public void handle(AdViewNativeListener listener) {
        this.listener = listener;
        handle();
    }

    protected void onYdAdSuccess(List<YdNativePojo> list) {
        onSuccess();
        if (listener != null) {
            listener.onAdDisplay(list);
        }
    }

    protected void onYdAdClick(int index, String msg) {
        if (listener != null) {
            listener.onAdClick(index, msg);
        }
    }
}
