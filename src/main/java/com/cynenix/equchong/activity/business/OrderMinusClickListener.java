package com.cynenix.equchong.activity.business;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A tap on minus takes one fewer. */
class OrderMinusClickListener implements View.OnClickListener {
    final SubmitOrderActivity orderActivity;

    OrderMinusClickListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onClick(View v) {
        orderActivity.onMinusClick(v);
    }
}
