package com.cynenix.equchong.activity.business;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** Pulling up loads the next page of the exchange records. */
class ProChangeLoadMoreListener implements OnLoadMoreListener {
    final ProChangeListActivity activity;

    ProChangeLoadMoreListener(ProChangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.onLoadMore(refreshLayout);
    }
}
