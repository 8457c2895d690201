package com.cynenix.equchong.fragment;

import androidx.viewpager.widget.ViewPager;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** The goods grid pager's page changes, shown by the tab titles above it. */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HomePageFragment fragment;

    PageChangeListener(HomePageFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        fragment.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        fragment.tabLayout.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.tabLayout.onPageScrollStateChanged(state);
    }
}
