// Stand-in for SmartRefreshLayout's layout interface (the published AARs are built against the old
// android.support libraries, which the program does not have): the members the app calls.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout autoRefresh();

    /** True when a load started. */
    boolean autoLoadMore();

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
