/*
 * Fetches the next page of merchant search results when the list is pulled up. It reads the query
 * from the activity's input, advances the activity's shared page counter and closes the load-more
 * indicator at once. It then asks the activity's business model for merchants by name, with the
 * current city and coordinates and a page size of 10, and passes the activity along for the reply.
 */
package com.cynenix.equchong.activity.business;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.cynenix.equchong.constants.AppConfig;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * 加载更多监听器
 */
class SearchStoreLoadMoreListener implements OnLoadMoreListener {
    final SearchStoreActivity activity;

    SearchStoreLoadMoreListener(SearchStoreActivity searchStoreActivity) {
        // 加固运行时插入的校验
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = searchStoreActivity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The query is read again on each load-more, so text edited since the first search goes
        // into later pages.
        String query = activity.edHint.getText().toString();
        // page is advanced before the request. For example, page 0 becomes 1 on the first
        // load-more; SearchStoreActivity.onStoreList rolls it back if the request fails.
        activity.page++;
        // The indicator is closed before the request is sent, not when the reply arrives.
        refreshLayout.finishLoadMore();
        
        // 调用业务方法
        SearchStoreActivity.getBusinessModel(activity).getMerchantByName(AppConfig.cityName, query, "" + AppConfig.latitude, "" + AppConfig.longitude, 
                activity.page, 10, activity, activity);
    }
}
