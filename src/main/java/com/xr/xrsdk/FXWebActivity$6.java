/*
 * Handles the sub-task info reply. It parses the JSON into SubTaskResultUtil, sets the activity's
 * coin number, then calls either setTBSNewsListStatus or setTBSSplitStatus depending on
 * getContentType. A network failure instead reloads the getWebUrl page.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.util.SubTaskResultUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Sub-task info callback. It sets the amount, then chooses the next step from getContentType.
 */
class FXWebActivity$6
        extends CallBackUtil.CallBackString {
    final FXWebActivity activity;

    FXWebActivity$6(FXWebActivity activity) {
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
        Log.e("FXWebActivity", "获取子任务信息出错:" + message);
        // Even on failure, the view is pointed back at the getWebUrl URL.
        FXWebActivity.getWebView(this.activity).loadUrl(FXWebActivity.getWebUrl());
    }

    @Override
    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            SubTaskResultUtil result = new Gson().fromJson(response, SubTaskResultUtil.class);
            // The amount from the reply is used only when the code equals 200 and a result exists;
            // otherwise the default is 30. Example: {code:500} gives 30, and
            // {code:200,result:{amount:50}} gives 50.
            if ((new Integer(200).equals(result.getCode())) && (result.getResult() != null)) {
                FXWebActivity.setCoinNumber(this.activity, result.getResult().getAmount());
            } else {
                FXWebActivity.setCoinNumber(this.activity, 30);
            }
            // Comparing against the literal keeps a null getContentType value on the else branch.
            if ("1".equals(FXWebActivity.getContentType(this.activity))) {
                FXWebActivity.setTBSNewsListStatus(this.activity);
            } else {
                FXWebActivity.setTBSSplitStatus(this.activity);
            }
            return;
        } catch (Exception e) {
            Log.e("FXWebActivity", "获取任务数据失败：" + e.getMessage());
        }
    }
}
