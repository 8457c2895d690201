package com.cynenix.equchong.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A status tab's tap: shows its page. */
class ShopTabClickListener implements View.OnClickListener {
    final ViewPager pager;
    final int index;

    ShopTabClickListener(ViewPager pager, int index) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.pager = pager;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        pager.setCurrentItem(index);
    }
}
