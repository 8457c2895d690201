package com.cynenix.equchong.fragment.mine;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** Pulling the goods list up loads its next page. */
class LoadMoreListener implements OnLoadMoreListener {
    final ShopManagerFragment fragment;

    LoadMoreListener(ShopManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadMore(refreshLayout);
    }
}
