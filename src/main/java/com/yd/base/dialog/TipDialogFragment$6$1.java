package com.yd.base.dialog;

import android.view.View;

/**
 * Runs on the UI thread after the video ad closes. It shows desc1 with a confirm button that
 * closes the dialog.
 */
class TipDialogFragment$6$1 implements Runnable {
    final TipDialogFragment$6 this$1;

    void onConfirmClicked(View v) {
        // The dialog may already be gone by the time the button is tapped.
        if (this.this$1.this$0.getDialog() != null) {
            this.this$1.this$0.getDialog().dismiss();
        }
    }

    TipDialogFragment$6$1(TipDialogFragment$6 tipDialogFragment$6) {
        this.this$1 = tipDialogFragment$6;
    }

    @Override // java.lang.Runnable
    public void run() {
        TipDialogFragment.hideProgressBar(this.this$1.this$0, this.this$1.val$context);
        TipDialogFragment.getDescTextView(this.this$1.this$0).setText("" + this.this$1.this$0.this_desc_offlineIdiomPoJo.desc1);
        TipDialogFragment.getSubmitButton(this.this$1.this$0).setText("我知道了");
        TipDialogFragment.getSubmitButton(this.this$1.this$0).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TipDialogFragment$6$1.this.onConfirmClicked(view);
            }
        });
    }
}
