package com.cynenix.equchong.adapter.business;

import android.view.View;

/** A tap on an order's action button hands its position to the adapter's action listener. */
class SendClickListener implements View.OnClickListener {
    final MineOrderAdapter adapter;
    final int position;

    SendClickListener(MineOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onActionClick(position, v);
    }
}
