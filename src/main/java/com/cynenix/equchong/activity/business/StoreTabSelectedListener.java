package com.cynenix.equchong.activity.business;

import com.google.android.material.tabs.TabLayout;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A tab shows its list: the preferred goods or all the store's goods. */
class StoreTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final StoreActivity activity;

    StoreTabSelectedListener(StoreActivity storeActivity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = storeActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.selectTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
