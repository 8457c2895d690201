package com.cynenix.equchong.activity.mine;

import android.content.Context;

import com.cynenix.equchong.fragment.TabTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The goods management status tabs, each titled with its count; a title's tap shows its page. */
class TabTitleAdapter extends CommonNavigatorAdapter {
    final ShopManagerActivity manager;
    final String[] titles;

    TabTitleAdapter(ShopManagerActivity manager, String[] titles) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.manager = manager;
        this.titles = titles;
    }

    /** The titles of a count reply (ShopTabsCallback). */
    TabTitleAdapter(ShopTabsCallback callback, String[] titles) {
        this(callback.manager, titles);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TabTitleView title = new TabTitleView(context);
        title.setText(titles[index]);
        title.setOnClickListener(new ShopTabClickListener(manager, index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
