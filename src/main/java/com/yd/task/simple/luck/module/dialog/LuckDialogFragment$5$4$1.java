package com.yd.task.simple.luck.module.dialog;

import android.view.View;

/**
 * Closes the dialog after a failed video.
 */
class LuckDialogFragment$5$4$1 implements View.OnClickListener {
    final LuckDialogFragment$5$4 runnable;

    LuckDialogFragment$5$4$1(LuckDialogFragment$5$4 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        this.runnable.listener.fragment.dismissAllowingStateLoss();
    }
}
