package com.yd.task.simple.luck.module.dialog;

import com.yd.base.third.YdAdManager;

/**
 * Shows the prepared video.
 */
class LuckDialogFragment$5$2$1 implements Runnable {
    final LuckDialogFragment$5$2 this$2;

    LuckDialogFragment$5$2$1(LuckDialogFragment$5$2 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        YdAdManager adManager = this.this$2.this$1.this$0.adManager();
        if (adManager != null) {
            adManager.showVideo();
        }
    }
}
