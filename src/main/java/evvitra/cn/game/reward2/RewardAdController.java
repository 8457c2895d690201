package evvitra.cn.game.reward2;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * A Kuaishou reward video for the game centre: load keeps the ad, show plays it.
 */
public class RewardAdController {
    final String logTag = RewardAdController.class.getSimpleName();
    final String adId;
    final EvvitraRewardViewListener listener;
    KsRewardVideoAd rewardVideoAd;

    public RewardAdController(String adId, EvvitraRewardViewListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void load() {
        long posId;
        try {
            posId = Long.parseLong(adId);
        } catch (NumberFormatException e) {
            notifyLoadFailed(adId, 10, "广告位ID无效");
            return;
        }
        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(posId).build(), new RewardVideoLoadListener(this, listener));
    }

    public boolean isReady() {
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    public void show(Activity activity) {
        if (isReady()) {
            rewardVideoAd.showRewardVideoAd(activity, null);
        } else if (listener != null) {
            listener.onRewardVideoPlayFailed(adId, 102, "视频未准备好");
        }
    }

    void notifyLoadFailed(String adId, int code, String msg) {
        AppUtil.log(logTag, "load failed " + code + msg);
        if (listener != null) {
            listener.onRewardVideoRequestFailed(adId, code, msg);
        }
    }
}
