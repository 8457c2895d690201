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
 * An express ad above or inside the article: the first ad loaded goes into ad_container once
 * it renders (CSJ through NewsDetailInfoActivity$23$1); a failed load leaves the slot empty.
 */
class NewsDetailInfoActivity$23 implements ExpressAdListener {
    final NewsDetailInfoActivity activity;
    final FrameLayout ad_container;

    NewsDetailInfoActivity$23(NewsDetailInfoActivity activity, FrameLayout container) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.ad_container = container;
    }

    @Override
    public void onLoadADListener(List<TTNativeExpressAd> list) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (list == null || list.isEmpty()) {
            Log.d("NewsDetailInfoActivity", "没有获取广告");
            return;
        }
        TTNativeExpressAd ad = list.get(0);
        ad.setExpressInteractionListener(new NewsDetailInfoActivity$23$1(this, ad));
        ad.render();
    }

    @Override
    public void onLoadErrorListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Log.d("NewsDetailInfoActivity", "onLoadErrorListener");
    }

    @Override
    public void onADClickListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onErrorListener(String msg) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onCloseListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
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
        NativeExpressADView view = list.get(0);
        this.ad_container.removeAllViews();
        this.ad_container.addView(view);
        view.render();
    }
}
