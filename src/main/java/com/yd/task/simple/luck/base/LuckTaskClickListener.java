package com.yd.task.simple.luck.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.yd.base.interfaces.OnYdVideoListener;
import com.yd.base.pojo.TaskPoJo;
import com.yd.base.rest.IResponse;
import com.yd.base.rest.OnResponseCallback;
import com.yd.base.third.YdAdManager;
import com.yd.base.manager.UnificationHDToastManager;
import com.yd.task.simple.luck.helper.LuckHttpDataStorage;

/**
 * Does a listed task: the click is reported, the task's video plays when it has one, and the
 * task is reported complete (after the video's reward), which gives spins; then the home refreshes.
 */
final class LuckTaskClickListener implements View.OnClickListener, OnYdVideoListener, OnResponseCallback<String> {
    private final AbstractLuckBaseAdapter adapter;
    private final int type;
    private final TaskPoJo taskPoJo;
    private YdAdManager ydAdManager;
    private boolean rewarded;

    LuckTaskClickListener(AbstractLuckBaseAdapter adapter, int type, TaskPoJo taskPoJo) {
        this.adapter = adapter;
        this.type = type;
        this.taskPoJo = taskPoJo;
    }

    @Override
    public void onClick(View v) {
        if (type != 1 || taskPoJo == null || taskPoJo.completionNum >= taskPoJo.maxCompletionNum) {
            return;
        }
        LuckHttpDataStorage.getInstance().requestTaskClick(taskPoJo.type, taskPoJo.taskId, taskPoJo.sdkCode);
        String videoMedia = taskPoJo.adPoJo == null ? null : taskPoJo.adPoJo.videoMedia;
        if (!TextUtils.isEmpty(videoMedia) && v.getContext() instanceof Activity) {
            rewarded = false;
            ydAdManager = new YdAdManager();
            ydAdManager.setOnVideoListener(this);
            ydAdManager.requestVideo(v.getContext(), videoMedia);
        } else {
            LuckHttpDataStorage.getInstance().requestReportTask(taskPoJo.type, taskPoJo.taskId, this);
        }
    }

    @Override
    public void onYdVideoReward(String message) {
        rewarded = true;
    }

    @Override
    public void onYdAdDismiss() {
        if (rewarded) {
            LuckHttpDataStorage.getInstance().requestReportTask(taskPoJo.type, taskPoJo.taskId, this);
        }
        if (ydAdManager != null) {
            ydAdManager.destroy();
        }
    }

    @Override
    public void onYdAdFailed(String message) {
        UnificationHDToastManager.getInstance().show("视频加载失败，请稍后重试");
    }

    @Override
    public void onYdAdExposure() {
    }

    @Override
    public void onYdAdClick() {
    }

    @Override
    public void onYdVideoComplete() {
    }

    @Override
    public void onResponseSuccess(IResponse<String> response) {
        if (adapter.getOnHomeRefresh() != null) {
            adapter.getOnHomeRefresh().onTaskRefresh();
        }
    }

    @Override
    public void onResponseFail(IResponse<String> response) {
        UnificationHDToastManager.getInstance().show(response.getMessage());
    }
}
