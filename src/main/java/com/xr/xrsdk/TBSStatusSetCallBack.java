/*
 * Reloads TBSWebActivity.webUrl in the activity's web view once a status-setting request ends,
 * whether it succeeded or failed. Only failures write a log line.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

class TBSStatusSetCallBack extends CallBackUtil.CallBackString {

    TBSWebActivity activity;

    TBSStatusSetCallBack(TBSWebActivity tbsWebActivity) {
        activity = tbsWebActivity;
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        // 任务状态设置失败
        Log.e("TBSWebActivity", "待领取状态设置出错:" + errorMessage);
        activity.webView.loadUrl(TBSWebActivity.webUrl);
    }


    @Override
    public void onResponse(String response) {
        // 任务状态设置成功
        activity.webView.loadUrl(TBSWebActivity.webUrl);
    }
}
