package com.yd.task.simple.luck.module.dialog;

import android.view.View;

/**
 * The button after the video closed: it closes the dialog.
 */
class LuckDialogFragment$5$1$1 implements View.OnClickListener {
    final LuckDialogFragment$5$1 this$1;

    LuckDialogFragment$5$1$1(LuckDialogFragment$5$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v) {
        this.this$1.listener.this$0.dismissAllowingStateLoss();
    }
}
