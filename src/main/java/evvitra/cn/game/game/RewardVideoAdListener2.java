/*
 * Relays reward-video callbacks to the reward-video manager singleton, the game page through
 * sendJsEvent, and analytics tagged with the captured adBean. Caching is where playback begins:
 * once the manager and page are told the video loaded, VideoManager shows it. Later callbacks
 * report start, verification, finish and close in whatever order the SDK calls them. Close, verify
 * and play failure submit no analytics event.
 */
package evvitra.cn.game.game;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.game.ad.video.VideoAdRegistry;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.reward.manager.EvvitraAdRewardVideoManager;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.manager.video.VideoManager;

/**
 * Holds one adBean for its lifetime, so all analytics events from this listener are attributed to
 * the same ad request.
 */
class RewardVideoAdListener2 implements EvvitraRewardViewListener {
    final EvvitraGameActivity activity;
    final GameAdJavaBean adBean;

    RewardVideoAdListener2(EvvitraGameActivity activity, GameAdJavaBean adBean) {
        super();
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.adBean = adBean;
    }

    @Override
    public void onRewardVideoCached(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "onRewardVideoCached：adId=" + adId + "+++" + VideoAdRegistry.getInstance().getSummary());
        EvvitraAdRewardVideoManager.init().onRewardVideoLoadVideo(adId);
        activity.sendJsEvent("onLoadVideo()");
        // Caching counts as a successful response. RESPONSE, RESPONSE_SUCCESS and VIDEO_CACHE_DONE
        // are submitted in that order before the video is shown.
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, adBean);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, adBean);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.VIDEO_CACHE_DONE, adBean);
        // The video the page asked for plays once it is cached.
        VideoManager.getInstance().showVideo();
    }

    @Override
    public void onRewardVideoClicked(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        EvvitraAdRewardVideoManager.init().onRewardVideoClicked(adId);
        activity.sendJsEvent("onVideoClicked()");
        AppUtil.log("EvvitraGameActivity", "onRewardVideoClicked:adId=" + adId);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, adBean);
    }

    @Override
    public void onRewardVideoClosed(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        EvvitraAdRewardVideoManager.init().onRewardVideoClosed(adId);
        activity.sendJsEvent("onVideoClosed()");
        AppUtil.log("EvvitraGameActivity", "onRewardVideoClosed:adId=" + adId);
    }

    @Override
    public void onRewardVideoFinish(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // Finishing playback is counted as VIDEO_PLAY_DONE. Reward verification arrives separately
        // through onRewardVideoVerify and is not submitted to analytics.
        EvvitraAdRewardVideoManager.init().onRewardVideoFinish(adId);
        activity.sendJsEvent("onVideoFinish()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.VIDEO_PLAY_DONE, adBean);

        AppUtil.log("EvvitraGameActivity", "onRewardVideoFinish：adId=" + adId);
    }

    @Override
    public void onRewardVideoPlayFailed(String adId, int code, String error) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        EvvitraAdRewardVideoManager.init().onRewardVideoPlayFailed(adId, code, error);
        // A playback failure still sends "onRewardVerify()" to the page before "onVideoClosed()".
        // The script therefore sees the same verify-then-close sequence as after a rewarded play.
        // The error code and message reach only the manager and the log.
        activity.sendJsEvent("onRewardVerify()");
        activity.sendJsEvent("onVideoClosed()");
        AppUtil.log("EvvitraGameActivity", "onRewardVideoPlayFailed:adId=" + adId + "code=" + code + "msg=" + error);
    }

    @Override
    public void onRewardVideoPlayStart(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "onRewardVideoPlayStart：adId=" + adId);
        EvvitraAdRewardVideoManager.init().onRewardVideoPlayStart(adId);
        activity.sendJsEvent("onVideoPlayStart()");
        // Exposure is counted when playback starts, not when it finishes.
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, adBean);
    }

    @Override
    public void onRewardVideoRequestFailed(String adId, int code, String error) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        EvvitraAdRewardVideoManager.init().onRewardVideoRequestFailed(adId, code, error);
        // The page gets "onRequestFailed()" with no code or message; those go only to the manager
        // and the log.
        activity.sendJsEvent("onRequestFailed()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, adBean);
        AppUtil.log("EvvitraGameActivity", "onRewardVideoRequestFailed：adId=" + adId + "code=" + code + "errorMsg=" + error);
    }

    @Override
    public void onRewardVideoVerify(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Verification reaches only the manager and the page; no analytics event is submitted.
        EvvitraAdRewardVideoManager.init().onRewardVideoVerify(adId);
        activity.sendJsEvent("onRewardVerify()");
        AppUtil.log("EvvitraGameActivity", "onRewardVideoVerify：adId=" + adId);

    }
}
