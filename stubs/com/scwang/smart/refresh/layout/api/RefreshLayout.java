// Stand-in for SmartRefreshLayout's RefreshLayout (the published AARs are built against the old
// android.support libraries, which the program does not have): the members the app calls.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    boolean autoLoadMore();
}
