/*
 * Callback for the request that marks a task as pending claim. It logs the outcome, then sends the
 * activity's WebView, obtained through FXWebActivity.getWebView, back to the getWebUrl page.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Pending-claim status callback. Success and failure both reload the getWebUrl URL, so the page
 * refreshes either way.
 */
class FXWebActivity$7
        extends CallBackUtil.CallBackString {
    final FXWebActivity activity;

    FXWebActivity$7(FXWebActivity activity) {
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
        // The body is only logged, not parsed, so a reply that reports an error still takes this
        // success path.
        Log.d("FXWebActivity", "待领取状态设置成功:" + response);
        FXWebActivity.getWebView(this.activity).loadUrl(FXWebActivity.getWebUrl());
    }
}
