package com.yd.task.simple.luck.module.dialog;

import android.view.View;

/**
 * The video failed: the dialog says so and its button closes it.
 */
class LuckDialogFragment$5$4 implements Runnable {
    final LuckDialogFragment$5 this$1;

    LuckDialogFragment$5$4(LuckDialogFragment$5 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        LuckDialogFragment.enableSubmit(this.this$1.this$0, this.this$1.val$context);
        LuckDialogFragment.getDescTextView(this.this$1.this$0).setText("视频加载失败请稍后重试");
        LuckDialogFragment.getSubmitButton(this.this$1.this$0).setText("我知道了");
        LuckDialogFragment.getSubmitButton(this.this$1.this$0).setOnClickListener(new LuckDialogFragment$5$4$1(this));
    }
}
