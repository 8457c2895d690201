package com.yd.task.simple.luck.module.dialog;

import android.view.View;

/**
 * The video failed: the dialog says so and its button closes it.
 */
class LuckDialogFragment$5$4 implements Runnable {
    final LuckDialogFragment$5 listener;

    LuckDialogFragment$5$4(LuckDialogFragment$5 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LuckDialogFragment.enableSubmit(this.listener.fragment, this.listener.context);
        LuckDialogFragment.getDescTextView(this.listener.fragment).setText("视频加载失败请稍后重试");
        LuckDialogFragment.getSubmitButton(this.listener.fragment).setText("我知道了");
        LuckDialogFragment.getSubmitButton(this.listener.fragment).setOnClickListener(new LuckDialogFragment$5$4$1(this));
    }
}
