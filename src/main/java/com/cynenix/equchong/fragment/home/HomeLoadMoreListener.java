package com.cynenix.equchong.fragment.home;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** Pulling up the goods grid loads its next page. */
class HomeLoadMoreListener implements OnLoadMoreListener {
    final NewsHomeBottomFragment fragment;

    HomeLoadMoreListener(NewsHomeBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadMore(refreshLayout);
    }
}
