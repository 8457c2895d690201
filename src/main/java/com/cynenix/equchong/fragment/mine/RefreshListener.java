package com.cynenix.equchong.fragment.mine;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** Pulling the goods list down reloads its first page. */
class RefreshListener implements OnRefreshListener {
    final ShopManagerFragment fragment;

    RefreshListener(ShopManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.refresh(refreshLayout);
    }
}
