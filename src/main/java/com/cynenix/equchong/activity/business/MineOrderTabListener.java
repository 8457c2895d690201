package com.cynenix.equchong.activity.business;

import com.google.android.material.tabs.TabLayout;

/** A state tab shows the orders in that state. */
class MineOrderTabListener implements TabLayout.OnTabSelectedListener {
    final MineOrderActivity activity;

    MineOrderTabListener(MineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.selectMode(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
