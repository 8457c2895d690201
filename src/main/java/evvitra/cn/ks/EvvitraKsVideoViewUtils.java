/*
 * Wraps one KsAdSDK reward video slot for the mediation layer: the constructor initialises the SDK
 * from the ad data, initEvvitraMulVideoView requests an ad, and onShow plays it. The calls must
 * come in that order, because onShow before a load has succeeded finds no ad and hands on to
 * getPlayFailedToNextAD. Show-time SDK events are turned into EvvitraRewardViewListener calls
 * tagged with slotKey. Request tracking is sent when a load starts and response tracking when one
 * succeeds, both including the backup ad's tracking when a backup is present.
 */
package evvitra.cn.ks;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 快手 激励视频封装
 */

public class EvvitraKsVideoViewUtils extends EvvitraVideoBaseManager {
    /**
     * Reward video wrapper for KsAdSDK. Load results come back through EvvitraKsRewardVideoListener,
     * and the loaded ad is kept in rewardVideoAd until it is shown.
     */
    String logTag = EvvitraKsVideoViewUtils.class.getName();
    /**
     * 应用ID
     */
    private String appId;
    /**
     * 素材id
     */
    private String slotId;
    /**
     * adid+素材id
     */
    String slotKey;

    private Activity activity;
    /**
     * 广告数据对象
     */
    MulAdData.DataBean adData;

    /**
     * Optional fallback ad data; only its tracking lists are read here, sent alongside the primary
     * ones.
     */
    MulAdData.DataBean backupAdData;


    /**
     * appId and slotId are read from mulAdData whether or not an activity is given, and
     * KsAdSDK.init runs on each construction with an activity, using this ad data's app id and the
     * shared SDK debug flag.
     */
    public EvvitraKsVideoViewUtils(Activity activity, boolean isdraw,
                                 MulAdData.DataBean mulAdData, MulAdData.DataBean backupAdData) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        this.activity = activity;
        this.adData = mulAdData;
        this.backupAdData = backupAdData;
        if (this.adData != null) {
            this.appId = this.adData.getAppid();
            this.slotId = this.adData.getSlotid();
        }
        // For slotId "123" this gives "K_123"; with no ad data slotId stays null and string
        // concatenation gives "K_null".
        slotKey = "K_" + slotId;
        // Without an activity the SDK is not initialised here, though the fields above are set
        // either way.
        if (activity != null) {
            KsAdSDK.init(activity, new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .debug(EvvitraBaseADManager.isSDKDebug())
                    .build());
        }
    }

    /**
     * Stays null until EvvitraKsRewardVideoListener stores a loaded ad here, so isReady and onShow
     * report that nothing is ready.
     */
    KsRewardVideoAd rewardVideoAd;
    @Override
    public void initEvvitraMulVideoView(int adw, int adh, EvvitraRewardViewListener mulRewardViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Stored before the readiness check so every later callback, including those set up in
        // onShow, goes to this listener.
        rewardViewListener = mulRewardViewListener;

        // When EvvitraMultUtils.isVideoNotReady reports the slot unusable, this returns before any
        // tracking is sent or request made.
        if(EvvitraMultUtils.isVideoNotReady(adData, activity, slotKey, rewardViewListener)){
            return;
        }

        AppUtil.log(logTag, "initEvvitraMulVideoView" + slotKey);
        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking(), backupAdData == null ? null : backupAdData.getReq_tracking());
        }
        // slotId must be a decimal long string; Long.parseLong throws NumberFormatException for
        // null or non-numeric ids, after request tracking has already been sent.
        long kpositionId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(kpositionId)
                .build();
        // Each call starts a fresh SDK load; if two loads overlap, whichever result arrives last
        // overwrites rewardVideoAd.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new EvvitraKsRewardVideoListener(this, mulRewardViewListener));
    }

    @Override
    public boolean isReady() {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Needs both a stored ad and the SDK's isAdEnable, so a loaded ad the SDK no longer
        // reports as enabled gives false.
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    /**
     * Replaced on each initEvvitraMulVideoView call. The show-time callbacks read it when they fire,
     * so they report to the most recent listener.
     */
    EvvitraRewardViewListener rewardViewListener;

    @Override
    public void onShow() {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Uses the same condition as isReady, so a caller that checked isReady first takes this
        // branch.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {

            // Maps SDK events onto the reward listener: click, page dismiss is close, play error,
            // play start, play end and skip-to-end are finish, and the reward check is verify.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AppUtil.log(logTag, "onAdClicked");
                    if (rewardViewListener != null) {
                        rewardViewListener.onRewardVideoClicked(slotKey);
                    }
                }

                @Override
                public void onPageDismiss() {
                    AppUtil.log(logTag, "onPageDismiss");
                    if (rewardViewListener != null) {
                        rewardViewListener.onRewardVideoClosed(slotKey);
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    AppUtil.log(logTag, "onVideoPlayError");
                    if (rewardViewListener != null) {
                        // The failure message joins both SDK values, so code 3 with extra 7 gives
                        // "3-7".
                        rewardViewListener.onRewardVideoPlayFailed(slotKey, code, code + "-" + extra);
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    AppUtil.log(logTag, "onVideoPlayStart");
                    if (rewardViewListener != null) {
                        rewardViewListener.onRewardVideoPlayStart(slotKey);
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AppUtil.log(logTag, "onVideoPlayEnd");
                    if (rewardViewListener != null) {
                        rewardViewListener.onRewardVideoFinish(slotKey);
                    }
                }

                @Override
                public void onRewardVerify() {
                    AppUtil.log(logTag, "onRewardVerify");
                    if (rewardViewListener != null) {
                        rewardViewListener.onRewardVideoVerify(slotKey);
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    AppUtil.log(logTag, "onVideoSkipToEnd");
                    if (rewardViewListener != null) {
                        rewardViewListener.onRewardVideoFinish(slotKey);
                    }
                }
            });
            // The interaction listener is attached before showRewardVideoAd so callbacks fired
            // during playback reach it.
            rewardVideoAd.showRewardVideoAd(activity, null);

        } else {
            // With no usable ad the base manager's getPlayFailedToNextAD is called, then the
            // message is logged.
            getPlayFailedToNextAD(slotKey);
            AppUtil.log(logTag, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void onPause() {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void onResume() {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }
}
