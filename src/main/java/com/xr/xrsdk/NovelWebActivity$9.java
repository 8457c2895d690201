/*
 * After a reward report, refreshes the two counts the chapter page reads. The report's outcome is
 * never checked, so a failed report still leads to both count requests, and only the failure path
 * writes to the log.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Callback for sending reward info. Failure and success both run requestNormalCount then requestVideoCount, and
 * the response body is ignored.
 */
class NovelWebActivity$9 extends CallBackUtil.CallBackString {
    /**
     * The activity passed to both count requests; it is set once in the constructor.
     */
    final NovelWebActivity activity;

    NovelWebActivity$9(NovelWebActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String str) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("NovelWebActivity", "发送奖励信息数据失败:" + str);
        // The error text is logged first, and then the same two requests run as on success, in the
        // same order.
        NovelWebActivity.requestNormalCount(this.activity);
        NovelWebActivity.requestVideoCount(this.activity);
    }

    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        NovelWebActivity.requestNormalCount(this.activity);
        NovelWebActivity.requestVideoCount(this.activity);
    }
}
