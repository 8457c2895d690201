package com.yd.base.third;

import android.view.View;

import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdIcon;

/**
 * Hands the icon view and its failure to HDADManager's icon callbacks.
 */
class IconListenerAdapter implements YdIcon.IconListener {
    private final HDADManager manager;

    IconListenerAdapter(HDADManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdReceived(String msg) {
    }

    @Override
    public void onAdFailed(YdError error) {
        manager.onAdIconFailed(error);
    }

    @Override
    public void onAdDisplay(View view) {
        manager.onAdIconDisplay(view);
    }

    @Override
    public void onAdClose(View view) {
    }
}
