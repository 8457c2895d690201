package evvitra.cn.inmobi;

import com.inmobi.ads.InMobiBanner;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * InMobi banner events; a failed load hands on to the next network.
 */
class InMobiBannerListener implements InMobiBanner.BannerAdListener {
    final EvvitraIMBViewUtils utils;
    final EvvitraBannerViewListener listener;

    InMobiBannerListener(EvvitraIMBViewUtils utils, EvvitraBannerViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner banner) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getImp_tracking());
        }
        if (listener != null) {
            listener.onBannerRequestSuccess(utils.placementKey, banner.getWidth(), banner.getHeight());
            listener.onBannerShowSuccess(utils.placementKey);
        }
    }

    @Override
    public void onAdLoadFailed(InMobiBanner banner, String status) {
        utils.getRequestFailedToNextAD(utils.placementKey, -1, status);
    }

    @Override
    public void onAdClicked(InMobiBanner banner) {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.dataBean.getClk_tracking());
        }
        if (listener != null) {
            listener.onBannerClicked(utils.placementKey);
        }
    }
}
