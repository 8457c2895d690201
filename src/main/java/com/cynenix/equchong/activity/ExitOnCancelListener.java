package com.cynenix.equchong.activity;

import android.content.DialogInterface;

/** The permission dialog's cancel button: closes the screen. */
class ExitOnCancelListener implements DialogInterface.OnClickListener {
    final CheckPermissionsActivity activity;

    ExitOnCancelListener(CheckPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
