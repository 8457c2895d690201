package com.cynenix.equchong.adapter.home;

import android.view.View;

import com.cynenix.equchong.model.StoreShopBean;

/** A tap on a flash-sale row opens that goods' detail. */
class CandyBushClickListener implements View.OnClickListener {
    final CandyBushAdapter adapter;
    final StoreShopBean.DataBeanX.DataBean item;

    CandyBushClickListener(CandyBushAdapter adapter, StoreShopBean.DataBeanX.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(item, v);
    }
}
