package com.cynenix.equchong.fragment;

import android.view.View;

/** A tap on a business-circle tab title shows that title's page. */
class NavigatorTitleClickListener implements View.OnClickListener {
    final NewsBusinessFragment fragment;
    final int index;

    NavigatorTitleClickListener(NewsBusinessFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(index);
    }
}
