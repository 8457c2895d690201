/*
 * Completion handler for sending a reward. It refreshes the activity's reward count whether the
 * request succeeds or fails.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

// 发送奖励
class SendRewardCallback extends CallBackUtil.CallBackString {
    final CommonWebAdActivity activity;

    SendRewardCallback(CommonWebAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        Log.e("CommonWebAdActivity", "发送奖励信息数据失败:" + message);
        activity.getNewsRewardCount();
    }

    @Override
    public void onResponse(String response) {
        // The response body is ignored, and the refreshed count is the only effect.
        activity.getNewsRewardCount();
    }
}
