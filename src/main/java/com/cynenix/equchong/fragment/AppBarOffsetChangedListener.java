package com.cynenix.equchong.fragment;

import com.google.android.material.appbar.AppBarLayout;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** The home tab's app bar moved (HomePageFragment.onAppBarOffsetChanged). */
class AppBarOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    final HomePageFragment fragment;

    AppBarOffsetChangedListener(HomePageFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        fragment.onAppBarOffsetChanged(appBarLayout, verticalOffset);
    }
}
