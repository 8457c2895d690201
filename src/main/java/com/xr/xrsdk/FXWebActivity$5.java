/*
 * Rewarded-video listener for FXWebActivity. Click, show and load-error events are only logged. A
 * completed video is the one event that changes state: it calls FXWebActivity.setTaskSplitStatus
 * on the activity given at construction.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.listener.RewardVideoAdListener;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class FXWebActivity$5
        implements RewardVideoAdListener {
    final FXWebActivity activity;

    FXWebActivity$5(FXWebActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onADClickListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("FXWebActivity", "点击广告");
    }

    @Override
    public void onCompleteVideoListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.d("FXWebActivity", "播放完成成功");
        // An exception from setTaskSplitStatus is logged here instead of being thrown back into
        // the ad SDK callback.
        try {
            FXWebActivity.setTaskSplitStatus(this.activity);
            return;
        } catch (Exception e) {
            Log.e("FXWebActivity", "设置任务状态出错:" + e.getMessage());
        }
    }

    /**
     * A load error is only logged, so no task status is set when the video fails to load.
     */
    @Override
    public void onLoadErrorListener(String message) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("FXWebActivity", "加载激励视频失败：" + message);
    }

    @Override
    public void onShowVideoListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("FXWebActivity", "显示激励视频：");
    }
}
