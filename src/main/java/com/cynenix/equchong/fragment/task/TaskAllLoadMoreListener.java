package com.cynenix.equchong.fragment.task;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more: the list comes whole, so it is loaded again.
 */
class TaskAllLoadMoreListener implements OnLoadMoreListener {
    final TaskAllFragment fragment;

    TaskAllLoadMoreListener(TaskAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadKuList();
    }
}
