package evvitra.cn.gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * GDT interstitial events: a received ad is shown at once; no ad hands on to the next network.
 */
class SpotAdListener implements UnifiedInterstitialADListener {
    final EvvitraGdtViewUtils utils;
    final EvvitraSpotViewListener listener;

    SpotAdListener(EvvitraGdtViewUtils utils, EvvitraSpotViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onADReceive() {
        AppUtil.log(utils.logTag, "onADReceive");
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getResp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getResp_tracking());
        }
        if (listener != null) {
            listener.onSpotRequestSuccess(utils.slotKey, -1, -1, 0);
        }
        if (utils.interstitialAD != null) {
            utils.interstitialAD.show();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        utils.getRequestFailedToNextAD(utils.slotKey, adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getImp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getImp_tracking());
        }
        if (listener != null) {
            listener.onSpotShowSuccess(utils.slotKey);
        }
    }

    @Override
    public void onADClicked() {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.primaryData.getClk_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getClk_tracking());
        }
        if (listener != null) {
            listener.onSpotClicked(utils.slotKey);
        }
    }

    @Override
    public void onADClosed() {
        if (listener != null) {
            listener.onSpotClosed(utils.slotKey);
        }
    }
}
