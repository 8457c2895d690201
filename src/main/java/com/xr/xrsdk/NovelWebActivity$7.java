package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.util.SdkBookRewardCount;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Stores the normal reward count through setNormalCount only on code 200. A non-200 code logs the
 * whole body, a parse error logs its message, and in both cases the previous count stays.
 */
class NovelWebActivity$7 extends CallBackUtil.CallBackString {
    final NovelWebActivity activity;

    NovelWebActivity$7(NovelWebActivity activity) {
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
        Log.e("NovelWebActivity", "获取普通奖励次数数据失败:" + str);
    }

    public void onResponse(String content) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            SdkBookRewardCount webCount = new Gson().fromJson(content, SdkBookRewardCount.class);
            // A null code fails equals rather than throwing. An empty body makes fromJson return
            // null, so getCode throws and the catch logs it.
            if (new Integer(200).equals(webCount.getCode())) {
                NovelWebActivity.setNormalCount(this.activity, webCount.getResult());
            } else {
                Log.e("NovelWebActivity", "获取普通奖励数据失败:" + content);
            }
        } catch (Exception e) {
            Log.e("NovelWebActivity", "获取普通奖励数据失败" + e.getMessage());
        }
    }
}
