/*
 * Receives the outcome of the KsAdSDK reward video load started by
 * EvvitraKsVideoViewUtils.initEvvitraMulVideoView. A loaded ad is stored on the owner, where
 * isReady and onShow later read it, and the listener is told the video is cached. Errors and empty
 * results go to the owner's getRequestFailedToNextAD.
 */
package evvitra.cn.ks;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 快手 激励视频广告 监听
 */
class EvvitraKsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    final EvvitraKsVideoViewUtils owner;
    final EvvitraRewardViewListener listener;

    EvvitraKsRewardVideoListener(EvvitraKsVideoViewUtils owner, EvvitraRewardViewListener mulRewardViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        this.owner = owner;
        this.listener = mulRewardViewListener;
    }

    @Override
    public void onError(int code, String msg) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        /**
         * 广告获取失败
         */

        owner.getRequestFailedToNextAD(owner.slotKey, code, msg);
        AppUtil.log(owner.logTag, "onError" + code + msg);
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        /**
         * 广告获取成功
         */
        if (list != null && list.size() > 0) {
            // Only the first ad is kept; it is stored before onRewardVideoCached fires, so isReady
            // can already return true when the listener hears it, provided the SDK reports the ad
            // as enabled.
            owner.rewardVideoAd = list.get(0);

            if (owner.adData != null) {
                EvvitraMultUtils.submitMulADBehavior(null, owner.adData.getResp_tracking(), owner.backupAdData == null ? null : owner.backupAdData.getResp_tracking());
            }
            if (listener != null) {
                listener.onRewardVideoCached(owner.slotKey);
            }
        } else {
            // Null or empty results use code 16 and, unlike onError, are not logged.
            owner.getRequestFailedToNextAD(owner.slotKey, 16, "请求未获取到数据");
        }
    }

}
