package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The start-time list's confirm button. */
class AddTimeConfirmClickListener implements View.OnClickListener {
    final AddTimeStatusActivity activity;

    AddTimeConfirmClickListener(AddTimeStatusActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onConfirmClick(v);
    }
}
