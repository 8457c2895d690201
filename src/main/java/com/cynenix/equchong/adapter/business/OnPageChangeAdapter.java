package com.cynenix.equchong.adapter.business;

import androidx.viewpager.widget.ViewPager;

/** A page-change listener whose three calls do nothing until a subclass overrides one. */
public class OnPageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
