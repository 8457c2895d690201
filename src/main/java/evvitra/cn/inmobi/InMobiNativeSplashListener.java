package evvitra.cn.inmobi;

import com.inmobi.ads.InMobiNative;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * The InMobi splash is a native ad shown full screen: a loaded ad goes into the splash's view and
 * its countdown starts (BannerHandlerCallback); a failed load hands on to the next network.
 */
class InMobiNativeSplashListener implements InMobiNative.NativeAdListener {
    final EvvitraIMBViewUtils utils;
    final EvvitraSplashViewListener listener;

    InMobiNativeSplashListener(EvvitraIMBViewUtils utils, EvvitraSplashViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative ad) {
        if (utils.fullscreenView != null) {
            utils.fullscreenView.addView(ad.getPrimaryView());
        }
        utils.splashDisplayed = true;
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getImp_tracking());
        }
        if (listener != null) {
            listener.onSplashRequestSuccess(utils.placementKey, -1, -1);
            listener.onSplashShowSuccess(utils.placementKey);
        }
    }

    @Override
    public void onAdLoadFailed(InMobiNative ad, String status) {
        utils.getSplashRequestFailedToNextAD(utils.activity, utils.placementKey, -1, status);
    }

    @Override
    public void onAdClicked(InMobiNative ad) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.dataBean.getClk_tracking());
        }
        if (listener != null) {
            listener.onSplashClicked(utils.placementKey);
        }
    }
}
