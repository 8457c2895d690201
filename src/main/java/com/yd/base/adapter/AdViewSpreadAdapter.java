package com.yd.base.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewSpreadManager;
import com.yd.common.pojo.Ration;

/**
 * Base of the splash adapters: the ad goes into the manager's view group, beside its skip pill.
 */
public abstract class AdViewSpreadAdapter extends AdViewAdapter {
    public AdViewSpreadListener listener;
    public ViewGroup viewGroup;
    public TextView skipView;

    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        listener = (AdViewSpreadListener) adViewManager.getAdListener();
        AdViewSpreadManager manager = (AdViewSpreadManager) adViewManager;
        viewGroup = manager.viewGroup;
        skipView = manager.skipView;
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
}
