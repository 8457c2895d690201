package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh on the frozen beans: loads the first page (0) again, which replaces the list.
 */
class FreezePointRefreshListener implements OnRefreshListener {
    final FreezePointActivity activity;

    FreezePointRefreshListener(FreezePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        FreezePointActivity.setPage(activity, 0);
        FreezePointActivity.loadFreezeDetails(activity);
    }
}
