package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** Hands a tap on the carousel screen to AddBannerActivity.onImageClick. */
class AddBannerImageListener implements View.OnClickListener {
    final AddBannerActivity activity;

    AddBannerImageListener(AddBannerActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onImageClick(v);
    }
}
