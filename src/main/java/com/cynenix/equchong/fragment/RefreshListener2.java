package com.cynenix.equchong.fragment;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** Pulling the business tab's store list down reloads the banner and its first page. */
class RefreshListener2 implements OnRefreshListener {
    final BusinessFragment fragment;

    RefreshListener2(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.refreshData(refreshLayout);
    }
}
