/*
 * Hands the raw ad-config response string to TBSWebActivity.getAd and logs anything getAd throws
 * instead of rethrowing it. A failed request is only logged, with no retry or reload.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

class TBSWebActivityAdCallBack extends CallBackUtil.CallBackString {

    TBSWebActivity activity;

    TBSWebActivityAdCallBack(TBSWebActivity tbsWebActivity) {
        activity = tbsWebActivity;
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        // 广告数据请求错误
        Log.e("TBSWebActivity", "加载AD code数据失败:" + errorMessage);
    }

    @Override
    public void onResponse(String response) {
        // 广告数据获取成功
        try {
            activity.getAd(response);
        } catch (Exception e) {
            Log.e("TBSWebActivity", "加载聚合任务广告信息失败" + e.getMessage());
        }
    }
}
