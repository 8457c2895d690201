/*
 * Parses the reward-count response into SdkBookRewardCount and stores the count on the activity
 * only when the code is 200. Every other outcome is logged.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.util.SdkBookRewardCount;

class RewardCountCallback extends CallBackUtil.CallBackString {
    final CommonWebAdActivity activity;

    RewardCountCallback(CommonWebAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        Log.e("CommonWebAdActivity", "获取普通奖励次数数据失败:" + message);
    }

    @Override
    public void onResponse(String response) {
        try {
            Gson gson = new Gson();
            SdkBookRewardCount result = gson.fromJson(response, SdkBookRewardCount.class);

            // Comparing from the literal side means a null code falls to the else branch instead
            // of throwing.
            if (new Integer(200).equals(result.getCode())) {
                // On any failure path rewardCount keeps its previous value.
                activity.rewardCount = result.getResult();
            } else {
                Log.e("CommonWebAdActivity", "获取普通奖励数据失败:" + response);
            }
        } catch (Exception e) {
            Log.e("CommonWebAdActivity", "获取普通奖励数据失败" + e.getMessage());
        }

    }
}
