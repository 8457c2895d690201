/*
 * Handles the news detail response. It parses the JSON into DetailNewsBean, then copies the title
 * and the first cover URL into fields on the owning activity, reached through the web client.
 * Failures are only logged, so those fields keep their earlier values.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.entity.DetailNewsBean;
import com.xr.xrsdk.httputils.CallBackUtil;

class NewsDetailCallback extends CallBackUtil.CallBackString {
    final CommonWebAdWebViewClient webClient;

    NewsDetailCallback(CommonWebAdWebViewClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public void onFailure(int code, String message) {
        Log.e("CommonWebAdActivity", "加载数据失败:" + message);
    }

    @Override
    public void onResponse(String response) {
        try {
            Gson gson = new Gson();
            DetailNewsBean newsDetailBean = gson.fromJson(response, DetailNewsBean.class);
            // Both levels are checked, so a response without data or newsDetail leaves the
            // activity untouched.
            if (newsDetailBean.getData() != null && newsDetailBean.getData().getNewsDetail() != null) {
                DetailNewsBean.ResultBean.NewsDetail detail = newsDetailBean.getData().getNewsDetail();
                webClient.activity.title = detail.getTitle();
                String covers = detail.getCovers();
                // Example: "[a.jpg,b.jpg]" becomes "a.jpg,b.jpg", and imgUrl becomes "a.jpg". An
                // empty covers string yields an imgUrl of "". A null covers throws after the title
                // is already set, and the catch below logs it.
                covers = covers.replace("[", "").replace("]", "");
                String[] strings = covers.split(",");
                if (strings != null) {
                    webClient.activity.imgUrl = strings[0];
                }


            }
        } catch (Exception e) {
            Log.e("CommonWebAdActivity", "加载数据失败:" + e.getMessage());
        }
    }
}
