package com.cynenix.equchong.adapter.home;

import android.view.View;

import com.cynenix.equchong.model.HomeCandyBushBean;

/** A goods card's tap (HomeAdapter.openDetail). */
class HomeClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final HomeCandyBushBean.DataBeanX.DataBean item;

    HomeClickListener(HomeAdapter adapter, HomeCandyBushBean.DataBeanX.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(item, v);
    }
}
