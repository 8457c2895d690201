package com.yd.base.manager;

import java.util.TimerTask;

/**
 * The screen's countdown: one message 101 a second on the main thread.
 */
class AdViewScreenManager$5 extends TimerTask {
    final AdViewScreenManager manager;

    AdViewScreenManager$5(AdViewScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (AdViewScreenManager.getMessageHandler(manager) == null) {
            AdViewScreenManager.initMessageHandler(manager);
        }
        AdViewScreenManager.getMessageHandler(manager).sendEmptyMessage(101);
    }
}
