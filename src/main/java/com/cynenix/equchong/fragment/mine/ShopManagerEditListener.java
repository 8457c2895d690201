/*
 * Opens AddShopActivity for the tapped row of a ShopManagerFragment list and passes the row's
 * goods id as the string extra "arg2".
 */
package com.cynenix.equchong.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.cynenix.equchong.activity.mine.AddShopActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.model.ShopManagerBean;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopManagerEditListener implements RecyclerBaseAdapter.OnItemClickListener{
    final ShopManagerFragment fragment;

    ShopManagerEditListener(ShopManagerFragment fragment) {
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
        Intent intent = new Intent(fragment.getContext(), AddShopActivity.class);
        // Reads the fragment's adapter directly, and the cast assumes every row is a
        // ShopManagerBean.ListBean. The id becomes a string by concatenation with "".
        intent.putExtra("arg2", ""+((ShopManagerBean.ListBean) fragment.adapter.getItem(position)).getId());
        fragment.startActivity(intent);
    }
}
