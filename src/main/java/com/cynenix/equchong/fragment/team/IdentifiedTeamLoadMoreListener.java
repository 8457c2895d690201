package com.cynenix.equchong.fragment.team;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more: asks for the next page, which is appended to the list.
 */
class IdentifiedTeamLoadMoreListener implements OnLoadMoreListener {
    final TeamIdentificationFragment fragment;

    IdentifiedTeamLoadMoreListener(TeamIdentificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.page++;
        fragment.loadTeamUsers();
    }
}
