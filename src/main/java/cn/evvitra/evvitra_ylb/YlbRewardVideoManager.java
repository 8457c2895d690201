/*
 * Wraps a YLB reward video as an Evvitra video manager. The constructor initializes the SDK with
 * the primary entry's app id and builds the placement key. initEvvitraMulVideoView reports the
 * request and asks the SDK's ad manager for a reward video, with results going to a
 * YlbRewardVideoAdListener that is given this manager. onShow plays rewardVideoAd when it is set,
 * or falls back to the next network otherwise. No readiness check runs before the load, and being
 * ready means only that rewardVideoAd is non-null.
 */
package cn.evvitra.evvitra_ylb;

import android.app.Activity;

import com.pelridex.sdk.WNAdConfig;
import com.pelridex.sdk.WNAdSdk;
import com.pelridex.sdk.WNAdSlot;
import com.pelridex.sdk.WNRewardVideoAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * YLB reward video manager
 */
public class YlbRewardVideoManager extends EvvitraVideoBaseManager {

    private final String className = YlbRewardVideoManager.class.getName();
    /**
     * Not assigned anywhere in this class; isReady treats any non-null value as ready, and
     * onDestroy clears it.
     */
    WNRewardVideoAd rewardVideoAd;
    MulAdData.DataBean primaryData;
    MulAdData.DataBean backupData;
    private Activity activity;
    private String appId;
    private String slotId;
    // 广告位key
    String placementKey;

    public YlbRewardVideoManager(Activity activity, boolean enableCache, MulAdData.DataBean primaryData, MulAdData.DataBean backupData) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.primaryData = primaryData;
        this.backupData = backupData;
        if (primaryData != null) {
            appId = primaryData.getAppid();
            slotId = primaryData.getSlotid();
            // The SDK is initialized on each construction with debug logging on; without a primary
            // entry it is not initialized, and later loads use a null slot id.
            WNAdSdk.initialize(new WNAdConfig.Builder()
                    .setAppId(appId)
                    .setDebug(true)//日志调试开关
                    .setContext(activity)
                    .build());
        }
        // For slot id 456 the key is "YLB_456"; with no primary entry it is "YLB_null".
        placementKey = "YLB_" + slotId;
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener evvitraRewardViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Tracking goes out before the slot is built: the primary entry's always, and the backup's
        // only when a backup exists.
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), (backupData == null ? null : backupData.getReq_tracking()));
        }
        // 请求模版激励视频广告
        WNAdSlot mAdSlot = new WNAdSlot.Builder()
                .setSlotId(slotId)// 设置广告位id
                .setOrientation(1)// 广告期望视频的播放方向
                .build();
        // 请求激励视频广告
        WNAdSdk.getAdManager().loadRewardVideoAd(mAdSlot, new YlbRewardVideoAdListener(this, evvitraRewardViewListener));
    }

    @Override
    public boolean isReady() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // There is no SDK-side loaded check, so any non-null rewardVideoAd counts as ready.
        return rewardVideoAd != null;
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only drops the reference, so isReady returns false afterwards; no SDK call is made.
        if (null != rewardVideoAd) {
            rewardVideoAd = null;
        }
    }

    @Override
    public void onShow() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When not ready, the placement key goes to getPlayFailedToNextAD so another network can
        // play.
        if (isReady()) {
            rewardVideoAd.showRewardVideoAd(activity);
        } else {
            getPlayFailedToNextAD(placementKey);
        }
    }

    @Override
    public void onPause() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
    }

    @Override
    public void onResume() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
    }
}
