/*
 * Request callback that reloads the getWebUrl page in the activity's WebView whether the request
 * fails or succeeds.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class FXWebActivity$8
        extends CallBackUtil.CallBackString {
    /**
     * Activity whose WebView is reloaded; set once in the constructor.
     */
    final FXWebActivity activity;

    FXWebActivity$8(FXWebActivity activity) {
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
        Log.e("FXWebActivity", "待领取状态设置出错:" + message);
        FXWebActivity.getWebView(this.activity).loadUrl(FXWebActivity.getWebUrl());
    }

    @Override
    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The success path ignores the response body and logs nothing; only the failure path
        // writes a log line.
        FXWebActivity.getWebView(this.activity).loadUrl(FXWebActivity.getWebUrl());
    }
}
