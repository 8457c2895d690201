/*
 * Reply handler for listing-page requests; loadMore and loadListData both use it. Success and
 * failure both first end the SmartRefreshLayout's load-more state, which releases the footer. A
 * success then passes the body to showMorePage, which loads ads and appends the page's rows. An
 * exception thrown there is caught and logged.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsDetailInfoActivity$8 extends CallBackUtil.CallBackString {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$8(NewsDetailInfoActivity activity) {
        // integrity hooks of the protection runtime
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("NewsDetailInfoActivity", "加载更多数据出错:" + msg);
        NewsDetailInfoActivity.getSmartRefreshLayout(this.activity).finishLoadMore();
    }

    @Override
    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // finishLoadMore comes before parsing, so a body that makes showMorePage throw still
        // releases the footer.
        NewsDetailInfoActivity.getSmartRefreshLayout(this.activity).finishLoadMore();

        try {
            NewsDetailInfoActivity.showMorePage(this.activity, response);
        } catch (Exception e) {
            Log.e("NewsDetailInfoActivity", "加载更多数据出错" + e.getMessage());
        }

    }
}
