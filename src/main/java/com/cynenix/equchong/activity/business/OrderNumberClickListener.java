package com.cynenix.equchong.activity.business;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A tap on the quantity lets the user type it. */
class OrderNumberClickListener implements View.OnClickListener {
    final SubmitOrderActivity orderActivity;

    OrderNumberClickListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onClick(View v) {
        orderActivity.onNumberClick(v);
    }
}
