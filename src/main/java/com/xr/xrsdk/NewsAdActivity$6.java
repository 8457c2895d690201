package com.xr.xrsdk;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The news tabs: one NewsFragment per category, with the category as "name" and the screen title
 * as "newstitle".
 */
class NewsAdActivity$6 extends FragmentStatePagerAdapter {
    final NewsAdActivity activity;

    NewsAdActivity$6(NewsAdActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("name", (String) NewsAdActivity.getList(this.activity).get(position));
        args.putString("newstitle", NewsAdActivity.getNewsTitle(this.activity));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return NewsAdActivity.getList(this.activity).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (String) NewsAdActivity.getList(this.activity).get(position);
    }
}
