package com.cynenix.equchong.activity.business;

import com.google.android.material.appbar.AppBarLayout;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** Collapsing the header fades the title bar in. */
class StoreOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    final StoreActivity activity;

    StoreOffsetChangedListener(StoreActivity storeActivity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = storeActivity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        activity.handleOffsetChanged(appBarLayout, verticalOffset);
    }
}
