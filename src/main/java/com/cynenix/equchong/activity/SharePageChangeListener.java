package com.cynenix.equchong.activity;

import androidx.viewpager.widget.ViewPager;

/** A card that comes on screen gets the share data again (its view may be new). */
class SharePageChangeListener implements ViewPager.OnPageChangeListener {
    final FriendsShareActivity activity;

    SharePageChangeListener(FriendsShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.showShareData(activity.fragments[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
