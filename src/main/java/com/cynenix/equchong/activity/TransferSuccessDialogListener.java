package com.cynenix.equchong.activity;

import android.content.DialogInterface;

/**
 * Closes the transfer success dialog; the form is ready for the next transfer.
 */
class TransferSuccessDialogListener implements DialogInterface.OnClickListener {
    final ScanTransferCallback callback;

    TransferSuccessDialogListener(ScanTransferCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
