package com.cynenix.equchong.fragment.team;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh: loads the first page again, which replaces the list.
 */
class TeamRefreshListener implements OnRefreshListener {
    final TeamAllFragment fragment;

    TeamRefreshListener(TeamAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.page = 0;
        fragment.loadTeamUsers();
    }
}
