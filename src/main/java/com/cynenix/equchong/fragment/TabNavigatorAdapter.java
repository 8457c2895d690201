package com.cynenix.equchong.fragment;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** The business-circle tab's titles (seckill, recommended, nearby); a title's tap shows its page. */
class TabNavigatorAdapter extends CommonNavigatorAdapter {
    final NewsBusinessFragment fragment;
    final String[] titles;

    TabNavigatorAdapter(NewsBusinessFragment fragment, String[] titles) {
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TabTitleView title = new TabTitleView(context);
        title.setText(titles[index]);
        title.setOnClickListener(new NavigatorTitleClickListener(fragment, index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
