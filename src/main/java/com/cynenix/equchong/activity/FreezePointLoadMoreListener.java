package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more: asks for the next page, which is appended to the list.
 */
class FreezePointLoadMoreListener implements OnLoadMoreListener {
    final FreezePointActivity activity;

    FreezePointLoadMoreListener(FreezePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        FreezePointActivity.incrementPage(activity);
        FreezePointActivity.loadFreezeDetails(activity);
    }
}
