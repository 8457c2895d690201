/*
 * Handles the reply to the article-detail request. A success passes the raw body to showArticle,
 * which parses it and builds the page; a failure is only logged. An exception thrown while
 * building the page is caught and logged, so a malformed body leaves the screen unfilled instead
 * of ending the callback with an error.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsDetailInfoActivity$13 extends CallBackUtil.CallBackString {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$13(NewsDetailInfoActivity newsDetailInfoActivity) {
        // integrity hooks of the protection runtime
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = newsDetailInfoActivity;
    }

    @Override
    public void onFailure(int i, String str) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("NewsDetailInfoActivity", "加载数据失败:" + str);
    }

    @Override
    public void onResponse(String str) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // showArticle logs and returns by itself when the parsed body has no news detail; this
            // catch covers JSON syntax errors from Gson and errors raised while views are built.
            NewsDetailInfoActivity.showArticle(this.activity, str);
        } catch (Exception e) {
            Log.e("NewsDetailInfoActivity", "加载数据失败:" + e.getMessage());
        }
    }
}
