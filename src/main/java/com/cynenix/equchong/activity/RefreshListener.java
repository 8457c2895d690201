package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh on the vigour details: loads the first page (index 0) again, which replaces the list.
 */
class RefreshListener implements OnRefreshListener {
    final DividendDetailActivity activity;

    RefreshListener(DividendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        DividendDetailActivity.setPageIndex(activity, 0);
        activity.loadDetailList();
    }
}
