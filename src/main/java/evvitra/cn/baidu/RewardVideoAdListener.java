package evvitra.cn.baidu;

import com.baidu.mobads.rewardvideo.RewardVideoAd;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Baidu reward video events; a failed load hands on to the next network. Watching most of the
 * video earns the reward.
 */
class RewardVideoAdListener implements RewardVideoAd.RewardVideoAdListener {
    final EvvitraBDVideoViewUtils utils;
    final EvvitraRewardViewListener listener;

    RewardVideoAdListener(EvvitraBDVideoViewUtils utils, EvvitraRewardViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onVideoDownloadSuccess() {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoCached(utils.placementKey);
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        utils.getRequestFailedToNextAD(utils.placementKey, 2, "视频素材加载失败");
    }

    @Override
    public void onAdShow() {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getImp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoPlayStart(utils.placementKey);
        }
    }

    @Override
    public void onAdClick() {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getClk_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoClicked(utils.placementKey);
        }
    }

    @Override
    public void playCompletion() {
        if (listener != null) {
            listener.onRewardVideoFinish(utils.placementKey);
        }
    }

    @Override
    public void onAdClose(float playScale) {
        if (listener != null) {
            if (playScale >= 0.8f) {
                listener.onRewardVideoVerify(utils.placementKey);
            }
            listener.onRewardVideoClosed(utils.placementKey);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        utils.getRequestFailedToNextAD(utils.placementKey, -1, reason);
    }
}
