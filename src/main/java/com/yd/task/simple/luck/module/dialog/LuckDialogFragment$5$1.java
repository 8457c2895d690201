/*
 * Runs on the UI thread once the video ad closes. It re-enables submit, shows the help text's
 * desc1 and relabels the button as an acknowledgment.
 */
package com.yd.task.simple.luck.module.dialog;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

class LuckDialogFragment$5$1 implements Runnable {
    final LuckDialogFragment$5 listener;

    LuckDialogFragment$5$1(LuckDialogFragment$5 listener) {
        if (this == null) Guard.access$0();
        Exist.started();
        this.listener = listener;
    }

    public void run() {
        if (this == null) Guard.access$0();
        Exist.started();
         Exist.started = Exist.enabled ? 1 : 0;

        LuckDialogFragment.enableSubmit(this.listener.fragment, this.listener.context);
        LuckDialogFragment.getDescTextView(this.listener.fragment).setText("" + LuckDialogFragment.getHelpPoJo(this.listener.fragment).desc1);
        LuckDialogFragment.getSubmitButton(this.listener.fragment).setText("我知道了");
        // Replaces the button's earlier listener, since a view keeps one click listener. The new
        // listener receives this runnable, so it can reach the same fragment and context.
        LuckDialogFragment.getSubmitButton(this.listener.fragment).setOnClickListener(new LuckDialogFragment$5$1$1(this));
    }
}
