package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh: loads the first page again, which replaces the list.
 */
class PointRefreshListener implements OnRefreshListener {
    final PointdetailActivity activity;

    PointRefreshListener(PointdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PointdetailActivity.setPage(activity, 1);
        PointdetailActivity.loadPointDetails(activity);
    }
}
