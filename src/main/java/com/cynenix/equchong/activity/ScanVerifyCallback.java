/*
 * Handles the reply to confirming a verification. Code "1" shows the server message as a long
 * toast and closes ScanActivity, and code "0" shows the message and leaves the screen open. Other
 * codes, "-1" included, are only logged, and no re-login is requested here.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 确认核销的回调
 */

class ScanVerifyCallback extends BaseHttpCallback {
    final ScanActivity activity;

    ScanVerifyCallback(ScanActivity activity, Activity uiActivity, String s) {
        super(uiActivity, s);
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        this.activity = activity;
    }


    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        // An error goes only to the base callback and the log, so the scan screen stays open.
        LogUtil2.e("接口调取失败：" + response.i());

    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The body itself is not logged here; only the code and message are logged below.
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        LogUtil2.e("xyz确认核销", returnValue.getCode() + "," + returnValue.getMessage());
        // A null code throws on equals before any toast is shown.
        if (code.equals("1")) {
            Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_LONG).show();
            activity.finish();
        }

        if (code.equals("0")) {
            Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_LONG).show();
        }

    }
}
