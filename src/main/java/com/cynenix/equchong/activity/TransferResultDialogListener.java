package com.cynenix.equchong.activity;

import android.content.DialogInterface;

/**
 * Closes the transfer result dialog.
 */
class TransferResultDialogListener implements DialogInterface.OnClickListener {
    final TransferResultCallback callback;

    TransferResultDialogListener(TransferResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
