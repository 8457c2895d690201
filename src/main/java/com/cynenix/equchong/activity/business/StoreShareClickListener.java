package com.cynenix.equchong.activity.business;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A tap on the share bar shares the store. */
class StoreShareClickListener implements View.OnClickListener {
    final StoreActivity activity;

    StoreShareClickListener(StoreActivity storeActivity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = storeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onShareClick(v);
    }
}
