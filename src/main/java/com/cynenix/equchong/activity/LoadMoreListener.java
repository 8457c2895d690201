package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more on the vigour details: asks for the next page, which is appended to the list.
 */
class LoadMoreListener implements OnLoadMoreListener {
    final DividendDetailActivity activity;

    LoadMoreListener(DividendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        DividendDetailActivity.setPageIndex(activity, DividendDetailActivity.getPageIndex(activity) + 1);
        activity.loadDetailList();
    }
}
