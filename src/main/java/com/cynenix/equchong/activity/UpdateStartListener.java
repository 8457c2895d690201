package com.cynenix.equchong.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.service.UpdateService;

/** The About screen's update dialog button: starts UpdateService on the new version's address. */
class UpdateStartListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final UpdateInfo info;

    UpdateStartListener(Activity activity, UpdateInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, UpdateService.class);
        // The same label the Mine tab gives the update: "quchong" plus the version.
        intent.putExtra("app_name", "quchong" + info.getVersion());
        intent.putExtra("URL", info.getDownloadUrl());
        activity.startService(intent);
    }
}
