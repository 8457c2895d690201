package com.cynenix.equchong.adapter.business;

import android.view.View;

import com.cynenix.equchong.model.MineOrderBean;

/** A tap on "view logistics" opens the express tracking page. */
class LookClickListener implements View.OnClickListener {
    final MineOrderAdapter adapter;
    final MineOrderBean.DataBean.ListBean item;

    LookClickListener(MineOrderAdapter adapter, MineOrderBean.DataBean.ListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openExpressTracking(item, v);
    }
}
