// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which can't be had: an express native ad's view, a placeholder.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.StandInAds;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(StandInAds.placeholder(context, "GDT", posId));
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
