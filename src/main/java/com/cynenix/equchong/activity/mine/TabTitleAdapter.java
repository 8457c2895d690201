package com.cynenix.equchong.activity.mine;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.cynenix.equchong.fragment.TabTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The status tabs of the goods management (each titled with its count) and of the shop's orders; a
 * title's tap shows its page.
 */
class TabTitleAdapter extends CommonNavigatorAdapter {
    final ViewPager pager;
    final String[] titles;

    TabTitleAdapter(ViewPager pager, String[] titles) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.pager = pager;
        this.titles = titles;
    }

    TabTitleAdapter(ShopManagerActivity manager, String[] titles) {
        this(manager.viewPager, titles);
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
        title.setOnClickListener(new ShopTabClickListener(pager, index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
