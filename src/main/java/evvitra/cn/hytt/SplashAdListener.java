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
     * Order matters: response tracking, then the success callback, then the ad view replaces
     * whatever the container held, and show() is called only once the view is attached.
     */
    public void onAdFill(int i, String s, View view) {
        AppUtil.log(hyViewUtils.logTag, "hyAdXOpenSplashAd onAdFill: " + s);
        if (hyViewUtils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, hyViewUtils.dataBean.getResp_tracking(), hyViewUtils.dataBean2 == null ? null : hyViewUtils.dataBean2.getResp_tracking());
        }
        if (listener != null) {
            listener.onSplashRequestSuccess(hyViewUtils.placementKey, 0, 0);
        }
        container.removeAllViews();
        container.addView(view);
        hyViewUtils.hyAdXOpenSplashAd.show();
    }

    public void onAdFailed(int i, String s) {
        AppUtil.log(hyViewUtils.logTag, "hyAdXOpenSplashAd onAdFailed: " + s);
        // A failed fill hands the same activity and placement key to the next ad source, passing
        // on the SDK's code and message.
        hyViewUtils.getSplashRequestFailedToNextAD(hyViewUtils.activity, hyViewUtils.placementKey, i, s);
    }

    public void onAdShow(int i, String s) {
        AppUtil.log(hyViewUtils.logTag, "hyAdXOpenSplashAd onAdShow: " + s);
        EvvitraMultUtils.submitMulADBehavior(null, hyViewUtils.dataBean.getImp_tracking(), hyViewUtils.dataBean2 == null ? null : hyViewUtils.dataBean2.getImp_tracking());
        // Set only after impression tracking, so the flag marks an ad that was actually shown.
        hyViewUtils.isSplashSuccessful = true;
        if (listener != null) {
            listener.onSplashShowSuccess(hyViewUtils.placementKey);
        }
    }

    public void onAdSkip(int i, String s) {
        AppUtil.log(hyViewUtils.logTag, "hyAdXOpenSplashAd onAdSkip: " + s);
        // The close callback and the move to the next screen both happen only when canJump is set
        // and a listener is present.
        if (hyViewUtils.canJump) {
            if (listener != null) {
                listener.onSplashClosed(hyViewUtils.placementKey);
                hyViewUtils.next(hyViewUtils.activity);
            }
        }
    }

    public void onAdTimeOver(int i, String s) {
        // Recorded before the canJump check, so the end is known even when the jump waits.
        hyViewUtils.isSplashEnd = true;
        AppUtil.log(hyViewUtils.logTag, "hyAdXOpenSplashAd onAdTimeOver:canJump " + hyViewUtils.canJump);
        if (hyViewUtils.canJump) {
            if (listener != null) {
                listener.onSplashClosed(hyViewUtils.placementKey);
                hyViewUtils.next(hyViewUtils.activity);
            }
        }
        AppUtil.log(hyViewUtils.logTag, "hyAdXOpenSplashAd onAdTimeOver: " + s);

    }

    public void onAdClick(int i, String s) {
        AppUtil.log(hyViewUtils.logTag, "hyAdXOpenSplashAd onAdClick: " + s);
        if (hyViewUtils.dataBean != null) {
            // Click tracking is the only report here that passes mContext; the others pass null.
            EvvitraMultUtils.submitMulADBehavior(hyViewUtils.mContext, hyViewUtils.dataBean.getClk_tracking(), hyViewUtils.dataBean2 == null ? null : hyViewUtils.dataBean2.getClk_tracking());
        }
        if (listener != null) {
            listener.onSplashClicked(hyViewUtils.placementKey);
        }
    }
}
