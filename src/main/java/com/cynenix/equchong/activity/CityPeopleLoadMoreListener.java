package com.cynenix.equchong.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more: asks for the next page, which is appended to the list.
 */
class CityPeopleLoadMoreListener implements OnLoadMoreListener {
    final CityPeopleActivity activity;

    CityPeopleLoadMoreListener(CityPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        CityPeopleActivity.incrementPageNum(activity);
        CityPeopleActivity.loadDetails(activity);
    }
}
