/*
 * Render listener for one express ad shown in a fixed slot of the page, not in a list. It reads
 * the target container from the outer NewsDetailInfoActivity$23 listener, which loadExpressAd
 * builds with titleContainer3 or contentContainer3. A successful render appends the ad's view to
 * that container; a failure is only logged with its message.
 */
package com.xr.xrsdk;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsDetailInfoActivity$23$1 implements TTNativeExpressAd.ExpressAdInteractionListener {
    final NewsDetailInfoActivity$23 listener;
    final TTNativeExpressAd tad;

    NewsDetailInfoActivity$23$1(NewsDetailInfoActivity$23 outer, TTNativeExpressAd ad) {
        // integrity hooks of the protection runtime
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.listener = outer;
        this.tad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onAdShow(View view, int type) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Log.e("NewsDetailInfoActivity", "onRenderFail:" + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // ad_container belongs to the outer listener and holds the FrameLayout given to
        // loadExpressAd. The container is not cleared here, so the ad view is appended after
        // anything the container already holds.
        this.listener.ad_container.addView(this.tad.getExpressAdView());
    }
}
