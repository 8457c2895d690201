/*
 * Receives reward-video ad events for a TBSWebActivity. Click, show and load-error events are only
 * logged, while a completed video calls the activity's setTaskSplitStatus.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.listener.RewardVideoAdListener;

class TBSRewardVideoListener implements RewardVideoAdListener {

    TBSWebActivity activity;

    TBSRewardVideoListener(TBSWebActivity tbsWebActivity) {
        activity = tbsWebActivity;
    }

    @Override
    public void onADClickListener() {
        Log.i("TBSWebActivity", "点击广告");
    }

    @Override
    public void onShowVideoListener() {
        Log.i("TBSWebActivity", "显示激励视频：");
    }

    @Override
    public void onCompleteVideoListener() {
        Log.d("TBSWebActivity", "播放完成成功");
        // Exceptions from setTaskSplitStatus are caught and logged so they do not propagate back
        // into the ad SDK that invoked this listener.
        try {
            activity.setTaskSplitStatus();
        } catch (Exception e) {
            Log.e("TBSWebActivity", "设置任务状态出错:" + e.getMessage());
        }
    }

    @Override
    public void onLoadErrorListener(String msg) {
        Log.e("TBSWebActivity", "加载激励视频失败：" + msg);
    }

}
