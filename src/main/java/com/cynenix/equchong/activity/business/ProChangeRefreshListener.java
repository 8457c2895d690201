package com.cynenix.equchong.activity.business;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** Pull to refresh loads the first page of the exchange records again. */
class ProChangeRefreshListener implements OnRefreshListener {
    final ProChangeListActivity activity;

    ProChangeRefreshListener(ProChangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.onRefresh(refreshLayout);
    }
}
