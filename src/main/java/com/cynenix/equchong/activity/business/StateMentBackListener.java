package com.cynenix.equchong.activity.business;

import android.view.View;

/** Back leaves the earnings entry. */
class StateMentBackListener implements View.OnClickListener {
    final StateMentDetailActivity activity;

    StateMentBackListener(StateMentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
