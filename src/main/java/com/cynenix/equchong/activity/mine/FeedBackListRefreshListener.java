package com.cynenix.equchong.activity.mine;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** A pull on the feedback list: its first page again. */
class FeedBackListRefreshListener implements OnRefreshListener {
    final FeedBackListActivity activity;

    FeedBackListRefreshListener(FeedBackListActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.onRefreshRequested(refreshLayout);
    }
}
