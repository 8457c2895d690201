package com.cynenix.equchong.activity.business;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A tap on the buy button places the order. */
class OrderBuyClickListener implements View.OnClickListener {
    final SubmitOrderActivity orderActivity;

    OrderBuyClickListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onClick(View v) {
        orderActivity.onBuyClick(v);
    }
}
