package com.cynenix.equchong.fragment;

import android.view.View;

import com.cynenix.equchong.customView.DialogWindow;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** The attention dialog's skip button: closes it. */
class PowerSavingSkipListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final DialogWindow dialog;

    PowerSavingSkipListener(HomePageFragment fragment, DialogWindow dialog) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        dialog.cancel();
    }
}
