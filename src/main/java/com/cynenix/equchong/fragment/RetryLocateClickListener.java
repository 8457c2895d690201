package com.cynenix.equchong.fragment;

import android.view.View;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** A tap on the "location failed" title: locate again. */
class RetryLocateClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    RetryLocateClickListener(HomePageFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        HomePageFragment.initLocation(fragment);
    }
}
