package com.yd.task.simple.luck.module.dialog;

import android.view.View;

/**
 * Closes the dialog after a failed video.
 */
class LuckDialogFragment$5$4$1 implements View.OnClickListener {
    final LuckDialogFragment$5$4 this$2;

    LuckDialogFragment$5$4$1(LuckDialogFragment$5$4 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onClick(View v) {
        this.this$2.this$1.this$0.dismissAllowingStateLoss();
    }
}
