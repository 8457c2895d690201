package evvitra.cn.gdt;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * GDT reward video events; an error hands on to the next network.
 */
class RewardVideoAdListener2 implements RewardVideoADListener {
    final EvvitraGdtVideoViewUtils utils;
    final EvvitraRewardViewListener listener;

    RewardVideoAdListener2(EvvitraGdtVideoViewUtils utils, EvvitraRewardViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onADLoad() {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getResp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getResp_tracking());
        }
    }

    @Override
    public void onVideoCached() {
        if (listener != null) {
            listener.onRewardVideoCached(utils.slotKey);
        }
    }

    @Override
    public void onADShow() {
        if (listener != null) {
            listener.onRewardVideoPlayStart(utils.slotKey);
        }
    }

    @Override
    public void onADExpose() {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getImp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getImp_tracking());
        }
    }

    @Override
    public void onReward() {
        if (listener != null) {
            listener.onRewardVideoVerify(utils.slotKey);
        }
    }

    @Override
    public void onADClick() {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getClk_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getClk_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoClicked(utils.slotKey);
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onRewardVideoFinish(utils.slotKey);
        }
    }

    @Override
    public void onADClose() {
        if (listener != null) {
            listener.onRewardVideoClosed(utils.slotKey);
        }
    }

    @Override
    public void onError(AdError adError) {
        utils.getRequestFailedToNextAD(utils.slotKey, adError.getErrorCode(), adError.getErrorMsg());
    }
}
