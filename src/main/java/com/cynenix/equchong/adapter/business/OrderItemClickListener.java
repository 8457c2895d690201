package com.cynenix.equchong.adapter.business;

import android.view.View;

import com.cynenix.equchong.model.MineOrderBean;

/** A tap on an order row opens its detail. */
class OrderItemClickListener implements View.OnClickListener {
    final MineOrderAdapter adapter;
    final MineOrderBean.DataBean.ListBean item;

    OrderItemClickListener(MineOrderAdapter adapter, MineOrderBean.DataBean.ListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrderDetail(item, v);
    }
}
