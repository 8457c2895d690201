package com.cynenix.equchong.activity;

import android.view.View;

import com.cynenix.equchong.customView.DialogWindow;

/** A tap on the sample photo closes the sample. */
class PhotoCaseClickListener implements View.OnClickListener {
    final ShopRegActivity activity;
    final DialogWindow dialog;

    PhotoCaseClickListener(ShopRegActivity activity, DialogWindow dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
