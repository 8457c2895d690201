package com.yd.task.simple.luck.module.dialog;

import com.yd.base.third.YdAdManager;

/**
 * Shows the prepared video.
 */
class LuckDialogFragment$5$2$1 implements Runnable {
    final LuckDialogFragment$5$2 runnable;

    LuckDialogFragment$5$2$1(LuckDialogFragment$5$2 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        YdAdManager adManager = this.runnable.listener.fragment.adManager();
        if (adManager != null) {
            adManager.showVideo();
        }
    }
}
