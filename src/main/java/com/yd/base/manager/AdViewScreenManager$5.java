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
        if (AdViewScreenManager.access$4600(manager) == null) {
            AdViewScreenManager.access$4700(manager);
        }
        AdViewScreenManager.access$4600(manager).sendEmptyMessage(101);
    }
}
