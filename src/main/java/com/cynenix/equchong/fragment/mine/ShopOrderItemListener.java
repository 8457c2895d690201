/*
 * Opens ShopOrderDetailActivity for the tapped order row of a ShopOrderFragment and passes the
 * row's order id as the string extra "orderid".
 */
package com.cynenix.equchong.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.cynenix.equchong.activity.mine.ShopOrderDetailActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.model.ShopOrderBean;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopOrderItemListener implements RecyclerBaseAdapter.OnItemClickListener{
    final ShopOrderFragment fragment;

    ShopOrderItemListener(ShopOrderFragment fragment) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Intent intent = new Intent(fragment.getContext(), ShopOrderDetailActivity.class);
        // The cast assumes every row in the fragment's adapter is a ShopOrderBean.ListBean. The id
        // becomes a string by concatenation with "".
        intent.putExtra("orderid", ""+((ShopOrderBean.ListBean) fragment.adapter.getItem(position)).getOrderId());
        fragment.startActivity(intent);
    }
}
