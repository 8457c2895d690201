/*
 * Receives the reward video count. Gson parses the body into SdkBookRewardCount, and on code 200
 * its result is stored through setVideoCount. Otherwise the body or the exception message is
 * logged. The chapter page reads this count when choosing the video button text, and it offers a
 * specific extra reward only when the count equals exactly 1.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.util.SdkBookRewardCount;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Same handling as the normal count, but stores the reward video count through setVideoCount. Any
 * failure leaves the earlier value unchanged.
 */
class NovelWebActivity$8 extends CallBackUtil.CallBackString {
    /**
     * The activity whose video count is updated; it is set once in the constructor.
     */
    final NovelWebActivity activity;

    NovelWebActivity$8(NovelWebActivity activity) {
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
        Log.e("NovelWebActivity", "获取激励次数数据失败:" + str);
    }

    public void onResponse(String content) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            SdkBookRewardCount webCount = new Gson().fromJson(content, SdkBookRewardCount.class);
            // Gson returns null for an empty body, so getCode then throws and the catch below logs
            // it.
            if (new Integer(200).equals(webCount.getCode())) {
                // The result is passed as parsed with no range check, so a server value other than
                // 1 switches the chapter page to the generic button text.
                NovelWebActivity.setVideoCount(this.activity, webCount.getResult());
            } else {
                Log.e("NovelWebActivity", "获取激励次数数据失败:" + content);
            }
        } catch (Exception e) {
            Log.e("NovelWebActivity", "获取激励次数数据失败" + e.getMessage());
        }
    }
}
