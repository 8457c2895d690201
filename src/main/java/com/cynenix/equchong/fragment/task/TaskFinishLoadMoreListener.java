package com.cynenix.equchong.fragment.task;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more: the list comes whole, so it is loaded again.
 */
class TaskFinishLoadMoreListener implements OnLoadMoreListener {
    final TaskFinishFragment fragment;

    TaskFinishLoadMoreListener(TaskFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadHistory();
    }
}
