package com.cynenix.equchong.adapter.business;

import android.view.View;

import com.cynenix.equchong.model.MainShopBean;

/** A tap on a store row opens that store. */
class ShopClickListener implements View.OnClickListener {
    final BusinessAdapter adapter;
    final MainShopBean.DataBean.ListBean item;

    ShopClickListener(BusinessAdapter adapter, MainShopBean.DataBean.ListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openStore(item, v);
    }
}
