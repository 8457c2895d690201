package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh: loads the first page again, which replaces the list.
 */
class ContributionRefreshListener implements OnRefreshListener {
    final ContributionActivity activity;

    ContributionRefreshListener(ContributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.pageNo = 1;
        activity.loadDetails();
    }
}
