package com.cynenix.equchong.activity;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** The share screen's three cards, in the order of FriendsShareActivity.fragments. */
class SharePagerAdapter extends FragmentStatePagerAdapter {
    final FriendsShareActivity activity;

    SharePagerAdapter(FriendsShareActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return activity.fragments[position];
    }

    /** Cards made in this update get the share data that may have come before them. */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        for (Fragment fragment : activity.fragments) {
            activity.showShareData(fragment);
        }
    }

    @Override
    public int getCount() {
        return activity.fragments.length;
    }
}
