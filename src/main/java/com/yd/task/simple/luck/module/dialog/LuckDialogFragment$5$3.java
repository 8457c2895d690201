package com.yd.task.simple.luck.module.dialog;

import android.view.View;

/**
 * The button after the reward: it closes the dialog.
 */
class LuckDialogFragment$5$3 implements View.OnClickListener {
    final LuckDialogFragment$5 listener;

    LuckDialogFragment$5$3(LuckDialogFragment$5 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.fragment.dismissAllowingStateLoss();
    }
}
