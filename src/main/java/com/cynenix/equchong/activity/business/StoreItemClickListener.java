/*
 * Opens the detail screen for the tapped entry in the store's preferred list, passing the entry's
 * id and the store's hot flag as intent extras.
 */
package com.cynenix.equchong.activity.business;

import android.content.Intent;
import android.view.View;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.model.NewsStoreShopBean;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class StoreItemClickListener implements RecyclerBaseAdapter.OnItemClickListener {
    final StoreActivity storeActivity;

    StoreItemClickListener(StoreActivity activity) {
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        storeActivity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Intent intent = new Intent(MyApp.getContext(), StoreShopDetailActivity.class);
        // The item at position is cast to PreferListBean, so preferAdapter must hold only that
        // type here. The id is sent as text, so an id of 42 arrives as "42".
        intent.putExtra("commodityId",
                "" + ((NewsStoreShopBean.DataBeanX.DataBean.PreferListBean) storeActivity.preferAdapter.getItem(position)).getId());
        // The hot flag is read from the store activity at click time, not when the listener was
        // made.
        intent.putExtra("hot", StoreActivity.getIsHot(storeActivity));
        storeActivity.startActivity(intent);
    }
}
