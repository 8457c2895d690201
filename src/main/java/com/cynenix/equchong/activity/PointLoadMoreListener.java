package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more: asks for the next page, which is appended to the list.
 */
class PointLoadMoreListener implements OnLoadMoreListener {
    final PointdetailActivity activity;

    PointLoadMoreListener(PointdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        PointdetailActivity.incrementPage(activity);
        PointdetailActivity.loadPointDetails(activity);
    }
}
