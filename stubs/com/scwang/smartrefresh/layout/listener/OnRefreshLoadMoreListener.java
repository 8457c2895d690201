// Stand-in for SmartRefreshLayout's combined listener (see api.RefreshLayout).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
