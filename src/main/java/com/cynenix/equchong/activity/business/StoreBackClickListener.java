package com.cynenix.equchong.activity.business;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The title bar's back closes the store page. */
class StoreBackClickListener implements View.OnClickListener {
    final StoreActivity activity;

    StoreBackClickListener(StoreActivity storeActivity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = storeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
