package com.cynenix.equchong.fragment.task;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh: loads the list again.
 */
class TaskAllRefreshListener implements OnRefreshListener {
    final TaskAllFragment fragment;

    TaskAllRefreshListener(TaskAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadKuList();
    }
}
