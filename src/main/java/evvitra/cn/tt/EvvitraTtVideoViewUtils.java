/*
 * Loads and shows one rewarded video ad from the ad SDK for a single slot. The constructor takes
 * the slot id from the data bean and builds the cache prefix. initEvvitraMulVideoView checks
 * readiness, fires request tracking and starts the load with a RewardVideoAdListener2, which
 * shares this object's package-visible fields such as rewardVideoAd and ready. onShow plays the
 * cached ad and clears ready; without a ready ad it hands the slot to the next network.
 */
package evvitra.cn.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 *  描述：穿山甲激励视频
 */
public class EvvitraTtVideoViewUtils extends EvvitraVideoBaseManager {
    //activity
    private Activity activity;
    //slotId
    private String slotId;
    //日志
    private final String logTag = EvvitraTtVideoViewUtils.class.getName();
    //穿山甲激励视频
    TTRewardVideoAd rewardVideoAd;
    //穿山甲激励视频是否已缓存
    boolean ready = false;
    //穿山甲奖励回调
    boolean rewardVerified;
    //dataBean
    MulAdData.DataBean dataBean;
    //广告缓存前缀
    String cachePrefix;

    public EvvitraTtVideoViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.activity = activity;
        this.dataBean = dataBean;
        if (dataBean != null) {
            // The activity must be non-null here, since its application is read; the permission
            // request runs only when a data bean is present.
            slotId = dataBean.getSlotid();
            //穿山甲激励视频请求权限
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity.getApplication());
        }
        // With a null data bean slotId stays null, so the prefix becomes "T_null".
        cachePrefix = "T_" + slotId;
    }

    //加载激励视频的广告
    @Override
    public void initEvvitraMulVideoView(int videoWidth, int videoHeight, EvvitraRewardViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //判断是否可以加载广告
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, cachePrefix, listener))
            return;
        // Either dimension being zero or negative replaces both, e.g. 720 x 0 becomes 1080 x 1920,
        // not 720 x 1920.
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = 1080;
            videoHeight = 1920;
        }
        // Cleared before each request, so isReady reports false while the new load is in flight.
        ready = false;
        //穿山甲视频
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.activity);
        // Only the image size follows the caller; the express view size and the orientation are
        // passed as fixed values.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(videoWidth, videoHeight)
                .setExpressViewAcceptedSize(66, 66)
                .setOrientation(2)
                .build();
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        //请求视频广告
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoAdListener2(this, listener));
    }

    //视频广告是否加载成功
    @Override
    public boolean isReady() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ready;
    }

    /**
     * 对应activity的onResume
     */
    @Override
    public void onResume() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
    }

    /**
     * 对应activity的OnPause
     */
    @Override
    public void onPause() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
    }

    //显示激励视频的广告
    @Override
    public void onShow() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A cached ad and the ready flag are both needed. Clearing ready after the show keeps a
        // repeated call from replaying the same ad unless ready is set again.
        if (rewardVideoAd != null && ready) {
            rewardVideoAd.showRewardVideoAd(activity);
            ready = false;
        } else {
            getPlayFailedToNextAD(cachePrefix);
        }
    }

    /**
     * 对应activity的onDestroy
     */
    @Override
    public void onDestroy() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // This only drops the reference; nothing is released through the SDK here.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }
}
