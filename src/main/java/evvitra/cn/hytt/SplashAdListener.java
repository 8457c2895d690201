/*
 * Passes HyAdX splash callbacks on to the Evvitra splash listener, with all shared state held on
 * one EvvitraHyViewUtils. A fill reports response tracking, signals request success, and puts the
 * ad view into the container before showing it. A show reports impressions and sets
 * isSplashSuccessful. Skip and time-over close the splash and advance only while canJump is set. A
 * failure goes to the holder's fallback, which moves on to the next ad.
 */
package evvitra.cn.hytt;

import android.view.View;
import android.view.ViewGroup;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * Forwards HyAdX splash callbacks to the Evvitra splash listener and reports tracking for dataBean,
 * plus dataBean2 when it is set.
 */
class SplashAdListener implements HyAdXOpenSplashListener {
    final EvvitraHyViewUtils hyViewUtils;
    final EvvitraSplashViewListener listener;
    final ViewGroup container;

    SplashAdListener(EvvitraHyViewUtils hyViewUtils, EvvitraSplashViewListener evvitraSplashViewListener, ViewGroup container) {
        this.hyViewUtils = hyViewUtils;
        this.listener = evvitraSplashViewListener;
        this.container = container;
    }

    /**
     * The container is cleared so the filled view is its only child, and show() runs only after
     * that view is attached. Size arguments of 0, 0 are passed to the success callback.
     */
    public void onAdFill(int i, String s, View view) {
        AppUtil.log(hyViewUtils.TAG, "hyAdXOpenSplashAd onAdFill: " + s);
        if (hyViewUtils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, hyViewUtils.dataBean.getResp_tracking(), hyViewUtils.dataBeanMobi == null ? null : hyViewUtils.dataBeanMobi.getResp_tracking());
        }
        if (listener != null) {
            listener.onSplashRequestSuccess(hyViewUtils.FLAG_AD, 0, 0);
        }
        container.removeAllViews();
        container.addView(view);
        hyViewUtils.hyAdXOpenSplashAd.show();
    }

    /**
     * The SDK error code and message go unchanged into the holder's fallback, together with the
     * holder's activity and FLAG_AD.
     */
    public void onAdFailed(int i, String s) {
        AppUtil.log(hyViewUtils.TAG, "hyAdXOpenSplashAd onAdFailed: " + s);
        hyViewUtils.getSplashRequestFailedToNextAD(hyViewUtils.activity, hyViewUtils.FLAG_AD, i, s);
    }

    public void onAdShow(int i, String s) {
        AppUtil.log(hyViewUtils.TAG, "hyAdXOpenSplashAd onAdShow: " + s);
        // Impression tracking for dataBean2 (dataBeanMobi) is sent only when that bean is set, the
        // same as for response and click tracking.
        EvvitraMultUtils.submitMulADBehavior(null, hyViewUtils.dataBean.getImp_tracking(), hyViewUtils.dataBeanMobi == null ? null : hyViewUtils.dataBeanMobi.getImp_tracking());
        hyViewUtils.isSplashSuccessful = true;
        if (listener != null) {
            listener.onSplashShowSuccess(hyViewUtils.FLAG_AD);
        }
    }

    public void onAdSkip(int i, String s) {
        AppUtil.log(hyViewUtils.TAG, "hyAdXOpenSplashAd onAdSkip: " + s);
        // Nothing happens here when canJump is false. next() is called only inside the listener
        // check, so with no listener the flow does not advance from this callback.
        if (hyViewUtils.canJump) {
            if (listener != null) {
                listener.onSplashClosed(hyViewUtils.FLAG_AD);
                hyViewUtils.next(hyViewUtils.activity);
            }
        }
    }

    public void onAdTimeOver(int i, String s) {
        // Recorded only when the jump waits for onResume, so a later resume does not report it again.
        hyViewUtils.isSplashEnd = !hyViewUtils.canJump;
        AppUtil.log(hyViewUtils.TAG, "hyAdXOpenSplashAd onAdTimeOver:canJump " + hyViewUtils.canJump);
        if (hyViewUtils.canJump) {
            if (listener != null) {
                listener.onSplashClosed(hyViewUtils.FLAG_AD);
                hyViewUtils.next(hyViewUtils.activity);
            }
        }
        AppUtil.log(hyViewUtils.TAG, "hyAdXOpenSplashAd onAdTimeOver: " + s);

    }

    public void onAdClick(int i, String s) {
        AppUtil.log(hyViewUtils.TAG, "hyAdXOpenSplashAd onAdClick: " + s);
        if (hyViewUtils.dataBean != null) {
            // Clicks are the only events reported with the holder's monitorEvent; fill and show
            // pass null.
            EvvitraMultUtils.submitMulADBehavior(hyViewUtils.monitorEvent, hyViewUtils.dataBean.getClk_tracking(), hyViewUtils.dataBeanMobi == null ? null : hyViewUtils.dataBeanMobi.getClk_tracking());
        }
        if (listener != null) {
            listener.onSplashClicked(hyViewUtils.FLAG_AD);
        }
    }
}
