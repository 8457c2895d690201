package com.cynenix.equchong.fragment;

import android.view.View;

import com.cynenix.equchong.customView.DialogWindow;

/** Closes the frozen-points explanation. */
class DismissDialogListener implements View.OnClickListener {
    final DialogWindow dialog;

    DismissDialogListener(DialogWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
