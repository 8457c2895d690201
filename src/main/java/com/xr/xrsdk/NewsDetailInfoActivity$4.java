/*
 * Reply handler for the querySimpleCount request that initSimpleNumber sends. It parses the body
 * into SdkBookRewardCount. When the code is 200, it stores the result as the activity's
 * simpleNumber, the count sendReward checks before it posts a reward. A non-200 code, a failed
 * request or a body that cannot be parsed all leave simpleNumber unchanged and are only logged.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.util.SdkBookRewardCount;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsDetailInfoActivity$4 extends CallBackUtil.CallBackString {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$4(NewsDetailInfoActivity activity) {
        // integrity hooks of the protection runtime
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("NewsDetailInfoActivity", "获取普通奖励次数数据失败:" + msg);
    }

    @Override
    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // Gson returns null for an empty body; the exception that follows on the next line is
            // caught below.
            SdkBookRewardCount rewardCount = new Gson().fromJson(response, SdkBookRewardCount.class);
            // The comparison starts from the Integer side, so a null code gives false and takes
            // the failure path instead of throwing.
            if ((new Integer(200)).equals(rewardCount.getCode())) {
                NewsDetailInfoActivity.setSimpleNumber(this.activity, rewardCount.getResult());
                return;
            }

            Log.e("NewsDetailInfoActivity", "获取普通奖励数据失败:" + response);
        } catch (Exception e) {
            Log.e("NewsDetailInfoActivity", "获取普通奖励数据失败" + e.getMessage());
        }

    }
}
