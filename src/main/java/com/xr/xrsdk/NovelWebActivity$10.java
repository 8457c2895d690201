package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Callback for the AD code request. The body is handed to initAd, and any exception it throws
 * is caught and logged, so a bad payload does not propagate out of onResponse.
 */
class NovelWebActivity$10 extends CallBackUtil.CallBackString {
    final NovelWebActivity activity;

    NovelWebActivity$10(NovelWebActivity activity) {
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
        // A failed request is only logged and not retried here.
        Log.e("NovelWebActivity", "加载AD code数据失败:" + str);
    }

    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            NovelWebActivity.initAd(this.activity, response);
        } catch (Exception e) {
            Log.e("NovelWebActivity", "初始化小说广告数据失败");
        }
    }
}
