package com.cynenix.equchong.activity.mine;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A goods management tab's tap: shows its page. */
class ShopTabClickListener implements View.OnClickListener {
    final ShopManagerActivity manager;
    final int index;

    ShopTabClickListener(ShopManagerActivity manager, int index) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.manager = manager;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        manager.viewPager.setCurrentItem(index);
    }
}
