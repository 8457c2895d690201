package com.yd.task.simple.luck.module.dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * The video is prepared: it is shown, on the UI thread.
 */
class LuckDialogFragment$5$2 implements Runnable {
    final LuckDialogFragment$5 listener;

    LuckDialogFragment$5$2(LuckDialogFragment$5 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((FragmentActivity) this.listener.context).runOnUiThread(new LuckDialogFragment$5$2$1(this));
    }
}
