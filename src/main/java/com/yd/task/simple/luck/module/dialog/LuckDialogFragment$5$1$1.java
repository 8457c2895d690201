package com.yd.task.simple.luck.module.dialog;

import android.view.View;

/**
 * The button after the video closed: it closes the dialog.
 */
class LuckDialogFragment$5$1$1 implements View.OnClickListener {
    final LuckDialogFragment$5$1 runnable;

    LuckDialogFragment$5$1$1(LuckDialogFragment$5$1 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        this.runnable.listener.fragment.dismissAllowingStateLoss();
    }
}
