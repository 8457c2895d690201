/*
 * Render listener for a list ad that addAdRow places in a load-more page, the branch where more is
 * true. It holds the activity, the FrameLayout of the ad row inflated for this ad, and the ad
 * itself. Once the ad has rendered, its express view goes into that row's container. A render
 * failure is only logged with its message and code, which leaves the row's container empty. Clicks
 * and shows are received but not acted on.
 */
package com.xr.xrsdk;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsDetailInfoActivity$14 implements TTNativeExpressAd.ExpressAdInteractionListener {
    final NewsDetailInfoActivity activity;
    final FrameLayout ad_container2;
    final TTNativeExpressAd ad;

    /**
     * Each ad gets its own listener and its own row container, so a render result only ever fills
     * the row it was placed in.
     */
    NewsDetailInfoActivity$14(NewsDetailInfoActivity newsDetailInfoActivity, FrameLayout frameLayout, TTNativeExpressAd tTNativeExpressAd) {
        // integrity hooks of the protection runtime
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = newsDetailInfoActivity;
        this.ad_container2 = frameLayout;
        this.ad = tTNativeExpressAd;
    }

    @Override
    public void onAdClicked(View view, int i) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onAdShow(View view, int i) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onRenderFail(View view, String str, int i) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("NewsDetailInfoActivity", "onRenderFail:" + str + ":" + i);
    }

    @Override
    public void onRenderSuccess(View view, float f, float f2) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Log.d("NewsDetailInfoActivity", "渲染广告成功");
        // Clearing first keeps the container to a single ad view if the ad reports a successful
        // render more than once.
        this.ad_container2.removeAllViews();
        this.ad_container2.addView(this.ad.getExpressAdView());
    }
}
