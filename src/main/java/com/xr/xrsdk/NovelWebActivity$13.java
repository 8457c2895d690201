package com.xr.xrsdk;

import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.xr.xrsdk.listener.ExpressAdListener;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The bottom bar's ad: the first ad loaded goes into the bar; a failed load leaves it empty.
 */
class NovelWebActivity$13 implements ExpressAdListener {
    final NovelWebActivity activity;
    final FrameLayout container;

    NovelWebActivity$13(NovelWebActivity activity, FrameLayout container) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onLoadADListener(List<TTNativeExpressAd> list) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (list == null || list.isEmpty()) {
            return;
        }
        TTNativeExpressAd ad = list.get(0);
        this.container.removeAllViews();
        this.container.addView(ad.getExpressAdView());
        ad.render();
    }

    @Override
    public void onLoadErrorListener() {
        Log.d("NovelWebActivity", "底部广告加载失败");
    }

    @Override
    public void onADClickListener() {
    }

    @Override
    public void onErrorListener(String msg) {
    }

    @Override
    public void onCloseListener() {
    }

    @Override
    public void onLoadGDTADListener(List<NativeExpressADView> list) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (list == null || list.isEmpty()) {
            return;
        }
        this.container.removeAllViews();
        this.container.addView(list.get(0));
        list.get(0).render();
    }
}
