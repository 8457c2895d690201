/*
 * Runs on the UI thread after the tip dialog's video ad closes. It hides the progress bar, shows
 * the offline idiom's desc1 text and turns the submit button into a confirm button.
 */
package com.yd.base.dialog;

import android.view.View;

class TipDialogFragment$6$1 implements Runnable {
    final TipDialogFragment$6 listener;

    void onConfirmClicked(View v) {
        // Checks for null because the dialog may already have been dismissed.
        if (this.listener.fragment.getDialog() != null) {
            this.listener.fragment.getDialog().dismiss();
        }
    }

    TipDialogFragment$6$1(TipDialogFragment$6 tipDialogFragment$6) {
        this.listener = tipDialogFragment$6;
    }

    @Override // java.lang.Runnable
    public void run() {
        TipDialogFragment.hideProgressBar(this.listener.fragment, this.listener.context);
        TipDialogFragment.getDescTextView(this.listener.fragment).setText("" + this.listener.fragment.this_desc_offlineIdiomPoJo.desc1);
        TipDialogFragment.getSubmitButton(this.listener.fragment).setText("我知道了");
        TipDialogFragment.getSubmitButton(this.listener.fragment).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TipDialogFragment$6$1.this.onConfirmClicked(view);
            }
        });
    }
}
