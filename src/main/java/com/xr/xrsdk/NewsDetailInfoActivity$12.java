package com.xr.xrsdk;

import android.util.Log;
import android.view.View;

import com.xr.xrsdk.listener.InteractionAdListener;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The interstitial of the detail screen: its events are only logged.
 */
class NewsDetailInfoActivity$12 implements InteractionAdListener {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$12(NewsDetailInfoActivity activity) {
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
        Log.d("NewsDetailInfoActivity", "插屏广告点击");
    }

    @Override
    public void onShowAD(View view, int type) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Log.d("NewsDetailInfoActivity", "插屏广告展示");
    }

    @Override
    public void onErrorListener(String msg) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Log.e("NewsDetailInfoActivity", "插屏广告出错:" + msg);
    }

    @Override
    public void onFullScreenAdCloseListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Log.d("NewsDetailInfoActivity", "插屏广告关闭");
    }
}
