package com.cynenix.equchong.fragment;

import android.view.View;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** A goods grid tab title's tap: shows its page. */
class TabTitleClickListener implements View.OnClickListener {
    final HomePageFragment fragment;
    final int index;

    TabTitleClickListener(HomePageFragment fragment, int index) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        fragment.viewPager.setCurrentItem(index);
    }
}
