/*
 * Handles the reply to a status-setting request for the held TBSWebActivity. A failure logs the
 * error and a success logs the response; either way it reloads the activity's web view with the
 * static TBSWebActivity.webUrl.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

class TBSReceiveStatusCallBack extends CallBackUtil.CallBackString {

    TBSWebActivity activity;

    TBSReceiveStatusCallBack(TBSWebActivity tbsWebActivity) {
        activity = tbsWebActivity;
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        // 任务状态设置失败
        Log.e("TBSWebActivity", "待领取状态设置出错:" + errorMessage);
        // The reload runs on failure too, so the page is refreshed whatever the request's outcome.
        activity.webView.loadUrl(TBSWebActivity.webUrl);
    }


    @Override
    public void onResponse(String response) {
        // 任务状态设置成功
        Log.d("TBSWebActivity", "待领取状态设置成功:" + response);
        activity.webView.loadUrl(TBSWebActivity.webUrl);
    }
}
