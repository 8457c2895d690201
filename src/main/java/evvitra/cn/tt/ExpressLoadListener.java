package evvitra.cn.tt;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.base.BaseRequestListener;

/**
 * Load of a Pangle express banner, native or interstitial: the first ad is bound and rendered;
 * an error or an empty result hands on to the next network.
 */
class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final EvvitraTtViewUtils utils;
    final ViewGroup container;
    final BaseRequestListener listener;

    ExpressLoadListener(EvvitraTtViewUtils utils, ViewGroup container, BaseRequestListener listener) {
        this.utils = utils;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        utils.getRequestFailedToNextAD(utils.cachePrefix, code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            utils.getRequestFailedToNextAD(utils.cachePrefix, 16, "请求未获取到数据");
            return;
        }
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
        }
        utils.expressAd = ads.get(0);
        utils.bindExpressAd(utils.expressAd, false, container);
    }
}
