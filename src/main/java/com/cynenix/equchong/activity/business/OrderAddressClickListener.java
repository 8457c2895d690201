package com.cynenix.equchong.activity.business;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A tap on the address row picks the delivery address. */
class OrderAddressClickListener implements View.OnClickListener {
    final SubmitOrderActivity orderActivity;

    OrderAddressClickListener(SubmitOrderActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        orderActivity = activity;
    }

    @Override
    public void onClick(View v) {
        orderActivity.onAddressClick(v);
    }
}
