/*
 * Keeps the shop detail screen's page counter in step with its pager, showing the one-based page
 * and the size of the activity's pageList.
 */
package com.cynenix.equchong.activity.business;

import com.cynenix.equchong.adapter.business.OnPageChangeAdapter;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopDetailPageListener extends OnPageChangeAdapter {
    final StoreShopDetailActivity shopDetailActivity;

    ShopDetailPageListener(StoreShopDetailActivity activity) {
        super();
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        shopDetailActivity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // position starts at 0, so the first of five pages shows "1/5".
        shopDetailActivity.tvPageIndex.setText((position + 1) + "/" + shopDetailActivity.pageList.size());
    }
}
