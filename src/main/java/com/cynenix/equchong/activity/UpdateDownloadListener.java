package com.cynenix.equchong.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The update dialog's button: opens the new version's download address. */
class UpdateDownloadListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String url;

    UpdateDownloadListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
