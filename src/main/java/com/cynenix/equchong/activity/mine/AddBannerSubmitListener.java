package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** Hands a tap on the carousel screen to AddBannerActivity.onSubmitClick. */
class AddBannerSubmitListener implements View.OnClickListener {
    final AddBannerActivity activity;

    AddBannerSubmitListener(AddBannerActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClick(v);
    }
}
