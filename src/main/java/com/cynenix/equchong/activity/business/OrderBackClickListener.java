package com.cynenix.equchong.activity.business;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** Back leaves the order unplaced. */
class OrderBackClickListener implements View.OnClickListener {
    final SubmitOrderActivity orderActivity;

    OrderBackClickListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onClick(View v) {
        orderActivity.onBackClick(v);
    }
}
