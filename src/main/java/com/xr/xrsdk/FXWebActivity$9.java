/*
 * Parses a news detail reply into DetailNewsBean. When both the data and the news detail are
 * present, it passes the title and the first cover image to the activity through setNewsTitle and
 * setNewsCovers.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.entity.DetailNewsBean;
import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class FXWebActivity$9
        extends CallBackUtil.CallBackString {
    final FXWebActivity activity;

    FXWebActivity$9(FXWebActivity activity) {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("FXWebActivity", "加载数据失败:" + message);
    }

    @Override
    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            DetailNewsBean bean = new Gson().fromJson(response, DetailNewsBean.class);
            if ((bean.getData() != null) && (bean.getData().getNewsDetail() != null)) {
                DetailNewsBean.ResultBean.NewsDetail newsDetail = bean.getData().getNewsDetail();
                FXWebActivity.setNewsTitle(this.activity, newsDetail.getTitle());
                // Covers arrive as a bracketed list string. Removing the brackets and splitting on
                // commas leaves the first entry in covers[0]; for example, "[a.jpg,b.jpg]" gives
                // a.jpg. A null covers value throws here and is caught below, after the title has
                // already been set.
                String[] covers = newsDetail.getCovers().replace("[", "").replace("]", "").split(",");
                if (covers != null) {
                    FXWebActivity.setNewsCovers(this.activity, covers[0]);
                }
            }
            return;
        } catch (Exception e) {
            Log.e("FXWebActivity", "加载数据失败:" + e.getMessage());
        }
    }
}
