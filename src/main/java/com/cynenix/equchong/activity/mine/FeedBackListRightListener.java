package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The feedback list's "我要反馈": opens a new feedback. */
class FeedBackListRightListener implements View.OnClickListener {
    final FeedBackListActivity activity;

    FeedBackListRightListener(FeedBackListActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRightClick(v);
    }
}
