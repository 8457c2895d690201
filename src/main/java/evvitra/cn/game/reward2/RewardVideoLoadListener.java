/*
 * Receives the result of a rewarded video load from the ad SDK and reports it through the
 * controller. On success it keeps the first ad of the returned list on the controller and tells
 * the reward listener that the video is cached. An error, or a null or empty list, goes to the
 * controller's load-failure path instead.
 */
package evvitra.cn.game.reward2;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {


    final RewardAdController controller;
    final EvvitraRewardViewListener listener;

    RewardVideoLoadListener(RewardAdController controller, EvvitraRewardViewListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String msg) {
        // The failure goes through the controller; this listener does not call the reward listener
        // itself on errors.
        controller.notifyLoadFailed(controller.adId, code, msg);
        AppUtil.log(controller.logTag, "onError" + code + msg);
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // Only the first ad is kept and any others are ignored; a null first element skips the
        // cached callback but still logs success.
        if (list != null && list.size() > 0) {
            //保存广告对象
            controller.rewardVideoAd = list.get(0);
            if (controller.rewardVideoAd != null) {
                if (listener != null) {
                    listener.onRewardVideoCached(controller.adId);
                }
            }
            AppUtil.log(controller.logTag, "激励视频广告请求成功");
        } else {
            // A null or empty result is reported as failure code 16 with a fixed message.
            controller.notifyLoadFailed(controller.adId, 16, "请求未获取到数据");
        }
    }
}
