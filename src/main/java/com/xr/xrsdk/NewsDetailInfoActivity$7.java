/*
 * Reply handler for the sendReward post made by sendRewardData. Whether the post succeeds or
 * fails, it calls initSimpleNumber again, so simpleNumber is fetched anew after every reward
 * attempt and the next sendReward sees the server's count. Only the failure message is logged; the
 * success body is not read.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.xr.xrsdk.httputils.CallBackUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsDetailInfoActivity$7 extends CallBackUtil.CallBackString {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$7(NewsDetailInfoActivity activity) {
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
        Log.e("NewsDetailInfoActivity", "发送奖励信息数据失败:" + msg);
        NewsDetailInfoActivity.initSimpleNumber(this.activity);
    }

    @Override
    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        NewsDetailInfoActivity.initSimpleNumber(this.activity);
    }
}
