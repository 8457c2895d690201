/*
 * Dialog click handler that opens the system screen where this app can be granted permission to
 * modify system settings, addressing the app by its package name.
 */
package com.cynenix.equchong.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    final HomePageFragment fragment;

    WriteSettingsClickListener(HomePageFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + HomePageFragment.getContext(fragment).getPackageName()));
        // Request code 1000 identifies this request when the result comes back to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 1000);
    }
}
