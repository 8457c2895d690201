package com.cynenix.equchong.activity;

import android.content.DialogInterface;

/** The permission dialog's settings button: opens the app's page in the system settings. */
class OpenSettingsListener implements DialogInterface.OnClickListener {
    final CheckPermissionsActivity activity;

    OpenSettingsListener(CheckPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
