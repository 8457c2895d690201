package com.yd.base.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Counts the screen's seconds down (limitSeconds), telling each tick; at 0 the ad is skipped.
 */
class AdViewScreenManager$6 extends Handler {
    final AdViewScreenManager manager;

    AdViewScreenManager$6(AdViewScreenManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 101) {
            return;
        }
        int seconds = manager.limitSeconds--;
        if (AdViewScreenManager.getScreenListener(manager) != null) {
            AdViewScreenManager.getScreenListener(manager).onAdTick(Math.max(seconds, 0));
        }
        if (seconds <= 0) {
            AdViewScreenManager.skipAd(manager);
        }
    }
}
