package com.yd.task.simple.luck.module.dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * The video is prepared: it is shown, on the UI thread.
 */
class LuckDialogFragment$5$2 implements Runnable {
    final LuckDialogFragment$5 this$1;

    LuckDialogFragment$5$2(LuckDialogFragment$5 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        ((FragmentActivity) this.this$1.val$context).runOnUiThread(new LuckDialogFragment$5$2$1(this));
    }
}
