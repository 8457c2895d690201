package evvitra.cn.tt;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * Pangle splash load: the splash view goes into the container and its events to
 * SplashInteractionListener; an error or a timeout hands on to the next network.
 */
class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    final EvvitraTtViewUtils utils;
    final EvvitraSplashViewListener listener;
    final ViewGroup container;
    final TextView countDownView;

    SplashAdLoadListener(EvvitraTtViewUtils utils, EvvitraSplashViewListener listener, ViewGroup container, TextView countDownView) {
        this.utils = utils;
        this.listener = listener;
        this.container = container;
        this.countDownView = countDownView;
    }

    @Override
    public void onError(int code, String message) {
        AppUtil.log(utils.logTag, "splash error " + code + ":" + message);
        utils.getSplashRequestFailedToNextAD(utils.activity, utils.cachePrefix, code, message);
    }

    @Override
    public void onTimeout() {
        utils.getSplashRequestFailedToNextAD(utils.activity, utils.cachePrefix, 102, "请求超时");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null || ad.getSplashView() == null) {
            utils.getSplashRequestFailedToNextAD(utils.activity, utils.cachePrefix, 16, "请求未获取到数据");
            return;
        }
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
        }
        if (listener != null) {
            listener.onSplashRequestSuccess(utils.cachePrefix, -1, -1);
        }
        container.removeAllViews();
        container.addView(ad.getSplashView());
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
    }
}
