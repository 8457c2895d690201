/*
 * Request callback that gives the aggregated ad response body to FXWebActivity.getAd for the
 * activity passed in at construction. A failed request is only logged. Each method first calls
 * Exist.started, and both response methods then set Exist.started to 1 or 0 from Exist.enabled.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * 聚合任务广告信息的请求回调
 */
class FXWebActivity$1
        extends CallBackUtil.CallBackString {
    /**
     * Activity whose getAd receives the body; set once in the constructor.
     */
    final FXWebActivity activity;

    FXWebActivity$1(FXWebActivity activity) {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    /**
     * A failure only logs the message. The code argument is not used and the request is not
     * retried.
     */
    @Override
    public void onFailure(int code, String message) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("FXWebActivity", "加载AD code数据失败:" + message);
    }

    @Override
    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Any exception thrown while FXWebActivity.getAd handles the body is caught and
        // logged here.
        try {
            FXWebActivity.getAd(this.activity, response);
            return;
        } catch (Exception e) {
            Log.e("FXWebActivity", "加载聚合任务广告信息失败" + e.getMessage());
        }
    }
}
