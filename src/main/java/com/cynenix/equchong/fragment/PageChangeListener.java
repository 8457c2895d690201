package com.cynenix.equchong.fragment;

import androidx.viewpager.widget.ViewPager;

/** The business-circle pager's page changes, shown by the tab titles above it. */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsBusinessFragment fragment;

    PageChangeListener(NewsBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        fragment.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tabLayout.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.tabLayout.onPageScrollStateChanged(state);
    }
}
