package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh: loads the first page again, which replaces the list.
 */
class CityPeopleRefreshListener implements OnRefreshListener {
    final CityPeopleActivity activity;

    CityPeopleRefreshListener(CityPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        CityPeopleActivity.setPageNum(activity, 1);
        CityPeopleActivity.loadDetails(activity);
    }
}
