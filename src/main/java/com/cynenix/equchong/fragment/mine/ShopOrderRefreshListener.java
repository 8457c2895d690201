package com.cynenix.equchong.fragment.mine;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** A pull on an order page loads its first page again; its end loads the next. */
class ShopOrderRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    final ShopOrderFragment fragment;

    ShopOrderRefreshListener(ShopOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.page = 0;
        fragment.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.page++;
        fragment.loadData();
    }
}
