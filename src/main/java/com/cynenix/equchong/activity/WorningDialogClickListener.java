package com.cynenix.equchong.activity;

import android.view.View;

import com.cynenix.equchong.customView.DialogWindow;

/** The sign-up notice's confirm: closes the notice (and the screen while the region is closed). */
class WorningDialogClickListener implements View.OnClickListener {
    final ShopRegActivity activity;
    final DialogWindow dialog;

    WorningDialogClickListener(ShopRegActivity activity, DialogWindow dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (!com.cynenix.equchong.constants.AppConfig.regionOpen) {
            activity.finish();
        }
    }
}
