/*
 * Parses a news-detail JSON reply with Gson and copies the title and first cover image into fields
 * of the TBSWebActivity passed to the constructor. A failed request or any exception while parsing
 * is only logged.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.entity.DetailNewsBean;
import com.xr.xrsdk.httputils.CallBackUtil;

class TBSDetailNewsCallBack extends CallBackUtil.CallBackString {

    TBSWebActivity activity;

    TBSDetailNewsCallBack(TBSWebActivity tbsWebActivity) {
        activity = tbsWebActivity;
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        Log.e("TBSWebActivity", "加载数据失败:" + errorMessage);
    }


    @Override
    public void onResponse(String response) {
        // 请求成功
        // response为返回的json数据
        try {
            DetailNewsBean detailNewsBean = new Gson().fromJson(response, DetailNewsBean.class);
            if (detailNewsBean.getData() != null &&
                    detailNewsBean.getData().getNewsDetail() != null) {
                DetailNewsBean.ResultBean.NewsDetail newsDetail = detailNewsBean.getData().getNewsDetail();
                activity.newsTitle = newsDetail.getTitle();
                // Covers arrive as a bracketed list string, so "[a.jpg,b.jpg]" becomes
                // "a.jpg,b.jpg", splits into two entries, and a.jpg is kept. A null getCovers()
                // throws and is caught below, after newsTitle was already set.
                String covers = newsDetail.getCovers().replace("[", "").replace("]", "");
                String[] arrays = covers.split(",");
                if (arrays != null) {
                    activity.newsCovers = arrays[0];
                }
            }
        } catch (Exception e) {
            Log.e("TBSWebActivity", "加载数据失败:" + e.getMessage());
        }
    }

}
