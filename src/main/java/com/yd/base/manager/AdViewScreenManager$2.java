package com.yd.base.manager;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The screen request's start: asks the ad server for the key's ration.
 */
class AdViewScreenManager$2 implements Runnable {
    final AdViewScreenManager manager;
    final String key;
    final WeakReference<Context> contextRef;

    AdViewScreenManager$2(AdViewScreenManager manager, String key, WeakReference<Context> contextRef) {
        this.manager = manager;
        this.key = key;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        manager.requestConfig("_screen", new AdViewScreenManager$2$1(this));
    }
}
