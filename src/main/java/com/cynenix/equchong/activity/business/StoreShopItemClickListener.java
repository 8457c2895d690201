package com.cynenix.equchong.activity.business;

import android.content.Intent;
import android.view.View;

import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** Opens the goods detail for a tapped row of all the store's goods. */
class StoreShopItemClickListener implements RecyclerBaseAdapter.OnItemClickListener {
    final StoreActivity activity;

    StoreShopItemClickListener(StoreActivity storeActivity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = storeActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, StoreShopDetailActivity.class);
        intent.putExtra("commodityId", "" + activity.storeShopItem(position).getId());
        intent.putExtra("hot", StoreActivity.getIsHot(activity));
        activity.startActivity(intent);
    }
}
