package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

/**
 * Handles the first-page or refresh request. Both outcomes finish the refresh on the refresh layout;
 * success replaces the rows.
 */
class NewsDataCallback extends CallBackUtil.CallBackString {
    final NewsFragment newsFragment;

    NewsDataCallback(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.e("NewsFragment",  "加载数据失败:" + msg);
        newsFragment.listRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onResponse(String data) {
        newsFragment.listRefreshLayout.finishRefresh(true);
        newsFragment.loadNewsData(data, false);
    }
}
