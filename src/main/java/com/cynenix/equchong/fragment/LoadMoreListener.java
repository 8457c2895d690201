package com.cynenix.equchong.fragment;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** Pulling the business tab's store list up loads its next page. */
class LoadMoreListener implements OnLoadMoreListener {
    final BusinessFragment fragment;

    LoadMoreListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadMore(refreshLayout);
    }
}
