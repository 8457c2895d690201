/*
 * Runs one WindAds rewarded video slot for the mediation base class. The constructor starts the
 * SDK with primaryData's app id and key. initEvvitraMulVideoView checks readiness, registers a
 * RewardVideoListenerAdapter, sends request tracking and loads the ad. onShow then plays it.
 * initEvvitraMulVideoView has to run before onShow; otherwise onShow only hands over to the next
 * ad through getPlayFailedToNextAD.
 */
package evvitra.cn.sig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class EvvitraSigVideoViewUtils extends EvvitraVideoBaseManager {
    private static final String TAG = EvvitraSigVideoViewUtils.class.getName();
    /**
     * Package-visible so the listener adapter can build reported ids from it.
     */
    String slotKey;
    /**
     * Supplies the app id, key, slot id and the main tracking URLs. backupData adds only extra
     * tracking URLs and may be null.
     */
    MulAdData.DataBean primaryData;
    MulAdData.DataBean backupData;
    private WindRewardedVideoAd rewardedVideoAd; //激励视频广告实例
    private String slotId;
    private Activity activity;
    /**
     * Kept from the load step because show is given the same request. It stays null until
     * initEvvitraMulVideoView gets past its readiness check.
     */
    private WindAdRequest adRequest;

    static {
        Exist.started();
    }

    @SuppressLint("MissingPermission")
    public EvvitraSigVideoViewUtils(Activity activity, boolean isDebug, MulAdData.DataBean primaryData, MulAdData.DataBean backupData) {
        super();
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.activity = activity;
        this.primaryData = primaryData;
        this.backupData = backupData;
        // Without an activity or primaryData, the SDK is not started and slotId stays null, which
        // makes slotKey "S_null".
        if (activity != null && primaryData != null) {
            String appId = primaryData.getAppid();
            slotId = primaryData.getSlotid();
            String key = primaryData.getAppkey();

            // Both appid and appkey must be non-empty. Otherwise slotId is still stored, but the
            // SDK is not started, and the debug flag is not set either.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(key)) {
                //初始化SDK配置
                WindAds ads = WindAds.sharedAds();
                ads.setDebugEnable(EvvitraBaseADManager.isSDKDebug());
                //启动SDK
                ads.startWithOptions(activity.getApplication(),
                        new WindAdOptions(appId, key));
            }
        }
        // Set after the branch, so it exists even when startup was skipped. For example, slotid
        // "9" gives "S_9".
        slotKey = "S_" + slotId;

    }

    @Override
    public void initEvvitraMulVideoView(int time_out, int downLoadNetType, final EvvitraRewardViewListener evvitraViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The readiness check uses slotKey as its key, e.g. "S_123".
        if (EvvitraMultUtils.isVideoNotReady(primaryData, activity, slotKey, evvitraViewListener)) {
            // Returning here leaves rewardedVideoAd and adRequest null, so isReady stays false and
            // onShow falls through.
            return;
        }
        //初始化广告
        rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        //注册对应的Listener
        rewardedVideoAd.setWindRewardedVideoAdListener(new RewardVideoListenerAdapter(this, evvitraViewListener));
        //请求激励视频广告
        adRequest = new WindRewardAdRequest(slotId, null, null);
        if (primaryData != null) {
            // Request tracking is sent before loadAd. The backup URLs are null when there is no
            // backupData.
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), backupData == null ? null : backupData.getReq_tracking());
        }
        rewardedVideoAd.loadAd(adRequest);
    }

    @Override
    public boolean isReady() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // False until initEvvitraMulVideoView has created the ad object.
        return rewardedVideoAd != null && rewardedVideoAd.isReady(slotId);
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only clears the listener on the ad object, and does nothing if no ad was ever created.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.setWindRewardedVideoAdListener(null);
        }
    }

    @Override
    public void onShow() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // Not ready, like an IllegalArgumentException from show, moves on to the next ad, keyed
            // by slotKey without the slot id.
            if (isReady() && adRequest != null && activity != null) {
                // Plays with the request object that was built at load time.
                rewardedVideoAd.show(activity, adRequest);
            } else {
                getPlayFailedToNextAD(slotKey);
            }
        } catch (IllegalArgumentException ignored) {
            getPlayFailedToNextAD(slotKey);
        }
    }

    /**
     * Pause is not passed on to the SDK.
     */
    @Override
    public void onPause() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    /**
     * Resume is not passed on to the SDK either.
     */
    @Override
    public void onResume() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();

    }
}
