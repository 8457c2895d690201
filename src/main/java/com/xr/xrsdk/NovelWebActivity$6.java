package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Callback for the task module. The body goes to initTask, and any exception there is caught
 * and logged with its message, so a failure shows only in the log.
 */
class NovelWebActivity$6 extends CallBackUtil.CallBackString {
    final NovelWebActivity activity;

    NovelWebActivity$6(NovelWebActivity activity) {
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
        Log.e("NovelWebActivity", "加载任务模块数据失败:" + str);
    }

    public void onResponse(String userTask) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            NovelWebActivity.initTask(this.activity, userTask);
        } catch (Exception e) {
            Log.e("NovelWebActivity", "初始化小说数据失败" + e.getMessage());
        }
    }
}
