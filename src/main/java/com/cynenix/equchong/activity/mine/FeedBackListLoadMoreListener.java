package com.cynenix.equchong.activity.mine;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/** The feedback list's next page. */
class FeedBackListLoadMoreListener implements OnLoadMoreListener {
    final FeedBackListActivity activity;

    FeedBackListLoadMoreListener(FeedBackListActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.onLoadMoreRequested(refreshLayout);
    }
}
