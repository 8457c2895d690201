package com.cynenix.equchong.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** Pull to refresh on the home tab: reloads everything it shows. */
class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomePageFragment fragment;

    HomeRefreshListener(HomePageFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        HomePageFragment.refresh(fragment);
    }
}
