// Stand-in for SmartRefreshLayout's layout interface (SmartRefreshLayout 1.x, not served in a form
// that runs on androidx): the members the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout autoRefresh();

    RefreshLayout autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
