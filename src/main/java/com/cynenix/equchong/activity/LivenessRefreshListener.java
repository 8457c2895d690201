package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh: loads the first page again, which replaces the list.
 */
class LivenessRefreshListener implements OnRefreshListener {
    final LivenessActivity activity;

    LivenessRefreshListener(LivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LivenessActivity.setPageNo(activity, 1);
        LivenessActivity.loadBeanDetails(activity);
    }
}
