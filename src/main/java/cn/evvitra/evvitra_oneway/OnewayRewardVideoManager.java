/*
 * Wraps a Oneway rewarded video as an Evvitra video manager. The constructor configures the SDK
 * with the primary entry's app id and builds the placement key. initEvvitraMulVideoView reports
 * the request and starts a load. onShow then plays the ad if it has loaded, or hands off to the
 * next network if not. The loaded ad is held in rewardedAd, so isReady, onShow and onDestroy
 * depend on an earlier init call, and pause and resume do nothing.
 */
package cn.evvitra.evvitra_oneway;

import android.app.Activity;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Oneway reward video manager
 */
public class OnewayRewardVideoManager extends EvvitraVideoBaseManager {

    private final String className = OnewayRewardVideoManager.class.getName();
    /**
     * Null until initEvvitraMulVideoView runs; isReady and onDestroy check it for null before use.
     */
    OWRewardedAd rewardedAd;
    MulAdData.DataBean primaryData;
    MulAdData.DataBean backupData;
    private Activity activity;
    private String appId;
    private String slotId;
    // 广告位key
    String placementKey;

    public OnewayRewardVideoManager(Activity activity, boolean enableCache, MulAdData.DataBean primaryData, MulAdData.DataBean backupData) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.primaryData = primaryData;
        this.backupData = backupData;
        if (primaryData != null) {
            appId = primaryData.getAppid();
            slotId = primaryData.getSlotid();
            OnewaySdk.configure(activity, appId);
        }
        // Built even when primaryData is null; slotId is then still null and the key becomes
        // "ONEWAY_null". For slot id 123 it is "ONEWAY_123".
        placementKey = "ONEWAY_" + slotId;
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener evvitraRewardViewListener) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The shared check judges readiness from the primary entry, activity and key, and is given
        // the caller's listener; when it reports not ready, no ad is requested.
        if (EvvitraMultUtils.isVideoNotReady(primaryData, activity, placementKey, evvitraRewardViewListener)) {
            return;
        }
        if (primaryData != null) {
            // Sends the request tracking of the primary entry, and of the backup entry when there
            // is one, before the load starts.
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), (backupData == null ? null : backupData.getReq_tracking()));
        }
        // Each call makes a new listener and a new ad object, replacing whatever rewardedAd
        // referred to before.
        OnewayRewardAdListener myRewardAdListener = new OnewayRewardAdListener(this, evvitraRewardViewListener);
        rewardedAd = new OWRewardedAd(activity, slotId, myRewardAdListener);
        rewardedAd.loadAd();
    }

    @Override
    public boolean isReady() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Ready only when an ad object exists and the SDK reports it loaded, so a call before init
        // returns false instead of failing.
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (null != rewardedAd) {
            rewardedAd.destory();
        }
    }

    @Override
    public void onShow() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the ad is not ready, the placement key is passed to getPlayFailedToNextAD so another
        // network can be tried.
        if (isReady()) {
            rewardedAd.show(activity);
        } else {
            getPlayFailedToNextAD(placementKey);
        }
    }

    @Override
    public void onPause() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onResume() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }
}
