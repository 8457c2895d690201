package com.cynenix.equchong.adapter.business;

import android.view.View;

import com.cynenix.equchong.model.MineOrderBean;

/** A tap on an order's redeem badge opens its detail, where the redeem code shows. */
class ChangeNumClickListener implements View.OnClickListener {
    final MineOrderAdapter adapter;
    final MineOrderBean.DataBean.ListBean item;

    ChangeNumClickListener(MineOrderAdapter adapter, MineOrderBean.DataBean.ListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrderDetailFromBadge(item, v);
    }
}
