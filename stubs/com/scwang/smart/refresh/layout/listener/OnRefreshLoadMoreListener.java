// Stand-in for SmartRefreshLayout's combined listener (see api.RefreshLayout).
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
