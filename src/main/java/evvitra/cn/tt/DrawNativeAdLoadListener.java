package evvitra.cn.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.inter.draw.EvvitraDrawViewLoadListener;
import evvitra.cn.inter.draw.EvvitraVideoPlayStatusListener;
import evvitra.cn.inter.javabean.NativeDrawAd;

/**
 * One Pangle draw ad behind a NativeDrawAd: asking its view renders it.
 */
class DrawNativeAdLoadListener implements EvvitraDrawViewLoadListener {
    final DrawExpressLoadListener loadListener;
    final TTNativeExpressAd expressAd;
    final NativeDrawAd drawAd;

    DrawNativeAdLoadListener(DrawExpressLoadListener loadListener, TTNativeExpressAd expressAd, NativeDrawAd drawAd) {
        this.loadListener = loadListener;
        this.expressAd = expressAd;
        this.drawAd = drawAd;
    }

    @Override
    public View getDrawAdView() {
        if (expressAd.getExpressAdView() == null) {
            expressAd.setExpressInteractionListener(new DrawExpressInteractionListener(this));
            expressAd.render();
        }
        return expressAd.getExpressAdView();
    }

    @Override
    public void setVideoPlayListener(EvvitraVideoPlayStatusListener videoPlayListener) {
    }

    @Override
    public void onReleaseDraw() {
        expressAd.destroy();
    }

    @Override
    public void onPauseDraw() {
    }
}
