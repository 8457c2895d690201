package com.yd.base.manager;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The spread request's start: asks the ad server for the key's ration.
 */
class AdViewSpreadManager$1 implements Runnable {
    final AdViewSpreadManager manager;
    final String key;
    final WeakReference<Context> contextRef;

    AdViewSpreadManager$1(AdViewSpreadManager manager, String key, WeakReference<Context> contextRef) {
        this.manager = manager;
        this.key = key;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        manager.requestConfig("_spread", new AdViewSpreadManager$1$1(this));
    }
}
