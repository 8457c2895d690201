package com.cynenix.equchong.fragment;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/** The goods grid's tab titles; a title's tap shows its page. */
class TabTitleAdapter extends CommonNavigatorAdapter {
    final HomePageFragment fragment;
    final String[] titles;

    TabTitleAdapter(HomePageFragment fragment, String[] titles) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        TabTitleView title = new TabTitleView(context);
        title.setText(titles[index]);
        title.setOnClickListener(new TabTitleClickListener(fragment, index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
