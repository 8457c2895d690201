package com.cynenix.equchong.fragment;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** A pager's page changes, shown by the tab titles above it (the Home goods grid, the business circle). */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MagicIndicator tabLayout;

    PageChangeListener(HomePageFragment fragment) {
        this.tabLayout = fragment.tabLayout;
    }

    PageChangeListener(NewsBusinessFragment fragment) {
        this.tabLayout = fragment.tabLayout;
    }

    /** The goods management tabs (activity.mine.ShopManagerActivity). */
    public PageChangeListener(MagicIndicator tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        tabLayout.onPageScrollStateChanged(state);
    }
}
