package com.cynenix.equchong.fragment.team;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more: asks for the next page, which is appended to the list.
 */
class UnidentifiedTeamLoadMoreListener implements OnLoadMoreListener {
    final TeamUnidentificationFragment fragment;

    UnidentifiedTeamLoadMoreListener(TeamUnidentificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.page++;
        fragment.loadTeamUsers();
    }
}
