/*
 * Handles the sub-task info reply by setting the activity's coinNumber from the parsed result,
 * then starting a status update chosen by the activity's content_type. A failed request skips all
 * of that and just reloads webUrl.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.util.SubTaskResultUtil;

class TBSSubTaskCallBack extends CallBackUtil.CallBackString {

    TBSWebActivity activity;

    TBSSubTaskCallBack(TBSWebActivity tbsWebActivity) {
        activity = tbsWebActivity;
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        // 获取子任务信息失败
        Log.e("TBSWebActivity", "获取子任务信息出错:" + errorMessage);
        activity.webView.loadUrl(TBSWebActivity.webUrl);
    }

    @Override
    public void onResponse(String response) {
        // 获取子任务信息成功
        try {
            SubTaskResultUtil subTaskResultUtil = new Gson().fromJson(response, SubTaskResultUtil.class);
            // A code of exactly 200 with a non-null result uses the server's amount. Any other
            // code, including a null one, falls back to 30 coins, and calling equals on the
            // literal avoids a null dereference.
            if (new Integer(200).equals(subTaskResultUtil.getCode()) && subTaskResultUtil.getResult() != null) {
                activity.coinNumber = subTaskResultUtil.getResult().getAmount();
            } else {
                activity.coinNumber = 30;
            }
            // A content_type of "1" calls setTBSNewsListStatus; any other value, null included,
            // calls setTBSSplitStatus. If parsing throws, neither runs and the page is not
            // reloaded.
            if ("1".equals(activity.content_type)) {
                activity.setTBSNewsListStatus();
            } else {
                activity.setTBSSplitStatus();
            }

        } catch (Exception e) {
            Log.e("TBSWebActivity", "获取任务数据失败：" + e.getMessage());
        }

    }
}
