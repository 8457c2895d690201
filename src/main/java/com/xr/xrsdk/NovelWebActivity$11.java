/*
 * Receives reward video events for the activity held in its field and logs each one under the same
 * tag. Of the four events, only completion does more than log: it passes the activity to
 * NovelWebActivity.videoComplete. Showing, clicking and a load error leave the activity's state as
 * it was.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.listener.RewardVideoAdListener;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NovelWebActivity$11 implements RewardVideoAdListener {
    /**
     * The activity that videoComplete receives when playback finishes; it is set once in the
     * constructor and never reassigned.
     */
    final NovelWebActivity activity;

    NovelWebActivity$11(NovelWebActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onShowVideoListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("NovelWebActivity", "显示激励视频：");
    }

    @Override
    public void onCompleteVideoListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("NovelWebActivity", "播放完成成功");
        // Completion is the only event here that forwards to the activity, so any step tied to a
        // finished video starts from this call alone.
        NovelWebActivity.videoComplete(this.activity);
    }

    @Override
    public void onADClickListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.i("NovelWebActivity", "点击广告");
    }

    @Override
    public void onLoadErrorListener(String str) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A load error is only logged; videoComplete is not called, so the completion step does not
        // run.
        Log.e("NovelWebActivity", "加载激励视频失败：" + str);
    }
}
