package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The feedback list's back arrow. */
class FeedBackListBackListener implements View.OnClickListener {
    final FeedBackListActivity activity;

    FeedBackListBackListener(FeedBackListActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
