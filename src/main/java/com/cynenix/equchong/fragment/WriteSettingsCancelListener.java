package com.cynenix.equchong.fragment;

import android.content.DialogInterface;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** A dialog button of the home tab that only closes its dialog. */
class WriteSettingsCancelListener implements DialogInterface.OnClickListener {
    final HomePageFragment fragment;

    WriteSettingsCancelListener(HomePageFragment fragment) {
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
        dialog.dismiss();
    }
}
