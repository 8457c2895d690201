package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

/**
 * Handles a load-more request. Both outcomes finish the load-more on the refresh layout; success appends
 * rows after the existing ones.
 */
class MoreNewsDataCallback extends CallBackUtil.CallBackString {
    final NewsFragment newsFragment;

    MoreNewsDataCallback(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.e("NewsFragment",  "加载更多数据失败:" + msg);
        newsFragment.listRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onResponse(String data) {
        newsFragment.listRefreshLayout.finishLoadMore(true);
        newsFragment.loadNewsData(data, true);
    }
}
