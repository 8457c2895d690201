package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The new feedback's submit button. */
class FeedBackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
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
