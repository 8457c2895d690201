/*
 * Receives the WindAds rewarded video callbacks for one EvvitraSigVideoViewUtils and turns them
 * into tracking submissions and listener calls. slotKey, primaryData and backupData are read from
 * the utils object each time a callback arrives, not copied in. Load errors go to
 * getRequestFailedToNextAD with the SDK error code and text, and play errors go to
 * getPlayFailedToNextAD. The e and f callbacks do nothing.
 */
package evvitra.cn.sig;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Maps WindAds rewarded callbacks onto EvvitraRewardViewListener. Every reported id is slotKey
 * followed by the SDK's id, e.g. "S_123" + "123". Tracking is sent only when primaryData exists,
 * and backup URLs are null without backupData.
 */
class RewardVideoListenerAdapter implements WindRewardedVideoAdListener {
    /**
     * The owning manager. Its fields and its fallback methods are used by every callback.
     */
    final EvvitraSigVideoViewUtils utils;
    /**
     * May be null; every listener call is guarded.
     */
    final EvvitraRewardViewListener listener;

    RewardVideoListenerAdapter(EvvitraSigVideoViewUtils utils, EvvitraRewardViewListener listener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.utils = utils;
        this.listener = listener;
    }

    //广告被点击
    @Override
    public void a(String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Click tracking is sent before the listener is told, in the same order used for loading
        // and play start.
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getClk_tracking(), utils.backupData == null ? null : utils.backupData.getClk_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoClicked(utils.slotKey + s);
        }
    }

    //广告加载成功
    @Override
    public void b(String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A successful load sends response tracking and then reports the ad as cached.
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getResp_tracking(), utils.backupData == null ? null : utils.backupData.getResp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoCached(utils.slotKey + s);
        }
    }

    /**
     * Receives only the SDK id and does no work; the same holds for f below.
     */
    @Override
    public void e(String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();

    }

    @Override
    public void f(String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();

    }

    @Override
    public void c(String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Finishing playback sends no tracking and is only reported to the listener.
        if (listener != null) {
            listener.onRewardVideoFinish(utils.slotKey + s);
        }

    }

    //广告开始播放
    @Override
    public void d(String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Impression tracking is counted at play start, not when the ad is shown.
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getImp_tracking(), utils.backupData == null ? null : utils.backupData.getImp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoPlayStart(utils.slotKey + s);
        }
    }

    //广告被关闭
    @Override
    public void a(WindRewardInfo windRewardInfo, String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // Verify is reported only when the reward info is present and marked complete, and always
        // before the close. A close without completion reports only onRewardVideoClosed.
        if (windRewardInfo != null && windRewardInfo.isComplete()) {
            if (listener != null) {
                listener.onRewardVideoVerify(utils.slotKey + s);
            }
        }

        if (listener != null) {
            listener.onRewardVideoClosed(utils.slotKey + s);
        }

    }

    //广告播放错误
    @Override
    public void b(WindAdError windAdError, String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Unlike onShow's fallback, this key includes the SDK id. For example, slotKey "S_9" and s
        // "9" give "S_99".
        utils.getPlayFailedToNextAD(utils.slotKey + s);
    }

    //广告加载错误
    @Override
    public void a(WindAdError windAdError, String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The error's code and string form go along with the combined id, so the next-ad logic can
        // see why loading failed.
        utils.getRequestFailedToNextAD(utils.slotKey + s, windAdError.getErrorCode(), windAdError.toString());
    }

}
