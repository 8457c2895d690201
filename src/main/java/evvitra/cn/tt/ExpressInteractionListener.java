package evvitra.cn.tt;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.base.BaseRequestListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * Events of a Pangle express banner, native or interstitial: the rendered view goes into the
 * container (banner), to the host (native) or on screen (interstitial); a failed render hands on.
 */
class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final EvvitraTtViewUtils utils;
    final TTNativeExpressAd ad;
    final ViewGroup container;
    final BaseRequestListener listener;

    ExpressInteractionListener(EvvitraTtViewUtils utils, TTNativeExpressAd ad, ViewGroup container, BaseRequestListener listener) {
        this.utils = utils;
        this.ad = ad;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (listener instanceof EvvitraBannerViewListener) {
            container.removeAllViews();
            container.addView(view);
            ((EvvitraBannerViewListener) listener).onBannerRequestSuccess(utils.cachePrefix, (int) width, (int) height);
        } else if (listener instanceof EvvitraNativeViewListener) {
            ((EvvitraNativeViewListener) listener).onNativeRequestSuccess(utils.cachePrefix, view);
        } else if (listener instanceof EvvitraSpotViewListener) {
            ((EvvitraSpotViewListener) listener).onSpotRequestSuccess(utils.cachePrefix, (int) width, (int) height, 0);
            ad.showInteractionExpressAd(utils.activity);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        utils.getShowFailedToNextAD(utils.cachePrefix, code, msg);
    }

    @Override
    public void onAdShow(View view, int type) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getImp_tracking());
        }
        if (listener instanceof EvvitraBannerViewListener) {
            ((EvvitraBannerViewListener) listener).onBannerShowSuccess(utils.cachePrefix);
        } else if (listener instanceof EvvitraNativeViewListener) {
            ((EvvitraNativeViewListener) listener).onNativeShowSuccess(utils.cachePrefix);
        } else if (listener instanceof EvvitraSpotViewListener) {
            ((EvvitraSpotViewListener) listener).onSpotShowSuccess(utils.cachePrefix);
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.dataBean.getClk_tracking());
        }
        if (listener instanceof EvvitraBannerViewListener) {
            ((EvvitraBannerViewListener) listener).onBannerClicked(utils.cachePrefix);
        } else if (listener instanceof EvvitraNativeViewListener) {
            ((EvvitraNativeViewListener) listener).onNativeClicked(utils.cachePrefix);
        } else if (listener instanceof EvvitraSpotViewListener) {
            ((EvvitraSpotViewListener) listener).onSpotClicked(utils.cachePrefix);
        }
    }
}
