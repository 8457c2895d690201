package com.cynenix.equchong.activity.business;

import androidx.core.widget.NestedScrollView;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** Scrolling the page fades the title bar in and pages the goods list. */
class StoreScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    final StoreActivity activity;

    StoreScrollChangeListener(StoreActivity storeActivity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = storeActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.handleScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
