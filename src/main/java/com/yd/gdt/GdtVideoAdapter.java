/*
 * Connects a reward video ad SDK to the base video adapter. handle reports a request for one ad,
 * creates a RewardVideoAD with this object as its listener and starts loading it. onADLoad signals
 * success unless the adapter has timed out, and showRewardVideo checks that the ad exists, has not
 * been shown and has not expired before calling showAD. The other SDK callbacks are forwarded to
 * the listener. onError routes through disposeError, which chooses between doing nothing after a
 * timeout, granting the reward for code 5002, or handing off to onFailed.
 */
package com.yd.gdt;

import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewVideoAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

public class GdtVideoAdapter extends AdViewVideoAdapter implements RewardVideoADListener {
    /**
     * Created by handle and null until then; showRewardVideo reports a failure through the
     * listener when it is still null.
     */
    private RewardVideoAD rewardVideoAD;

    public GdtVideoAdapter() {
        super();
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
    }

    @Override
    protected void disposeError(YdError error) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.e("YdSDK-GDT-Video", "disposeError: " + new YdError(error.getCode(),error.getMsg()));
        ReportHelper.getInstance().reportError(key, uuid, ration, "201" + error.getCode(), error.getMsg());
        // The timeout is checked first, so even a 5002 error after the timeout grants no reward.
        // Before the timeout, code 5002 calls onReward and so listener.onVideoReward, while any
        // other code such as 4001 calls onFailed.
        if(isTimeout) {
            LogcatUtil.d("YdSDK-GDT-Video", "disposeError 报错，已超时");
        }else if(5002 == error.getCode()) {
            LogcatUtil.d("YdSDK-GDT-Video", "disposeError 报错，视频素材下载错误，直接回调奖励");
            onReward();
        }else {
            LogcatUtil.d("YdSDK-GDT-Video", "disposeError 报错，未超时，走打底");
            onFailed();
        }
    }

    @Override
    public void handle() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!isConfigDataReady()) return;
        // Each request loads a single reward ad, so the reported count is fixed at 1.
        ReportHelper.getInstance().reportRequest(key, uuid, ration, 1);
        rewardVideoAD = new RewardVideoAD(activityRef.get(), adPlace.appId, adPlace.adPlaceId, this);
        rewardVideoAD.loadAD();
        LogcatUtil.d("YdSDK-GDT-Video", "load");
    }

    private static int networkType() {
        if (0 != 0) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The returned 5 becomes the suffix of the registry key built in load.
        return 5;
    }

    public static void load(AdViewAdRegistry registry) {
        if (0 != 0) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // Registers only when the reward video SDK class is present; otherwise the exception
            // message is logged and nothing is registered.
            if (Class.forName("com.qq.e.ads.rewardvideo.RewardVideoAD") != null)
                registry.registerClass("广点通_" + networkType(), GdtVideoAdapter.class);
        } catch (ClassNotFoundException e) {
            LogcatUtil.d("YdSDK-GDT-Video", "注册失败：" + e.getMessage());
        }
    }

    @Override
    public void onADClick() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Video", "onADClick");
        // No click URL is available here, so an empty string is passed before the click is
        // reported.
        onYdAdClick("");
        ReportHelper.getInstance().reportClick(key, uuid, ration);
    }

    @Override
    public void onADClose() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Video", "onADClose");
        if(null == listener)return;
        listener.onAdClose();
    }

    @Override
    public void onADExpose() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Video", "onADExpose");
        // Exposure is reported only when a listener is set, unlike the click report, which has no
        // such check.
        if(null == listener)return;
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
    }

    @Override
    public void onADLoad() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Video", "onADLoad");
        // A load completed after the timeout is ignored, with no display report and no success
        // signal.
        if (isTimeout) return;
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        onYdAdSuccess();
    }

    @Override
    public void onADShow() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(null != listener)listener.onAdShow();
        LogcatUtil.d("YdSDK-GDT-Video", "onADShow");
    }

    @Override
    public void onError(AdError adError) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        YdError error = new YdError(adError.getErrorCode(), adError.getErrorMsg());
        disposeError(error);
    }

    @Override
    public void onReward() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Video", "onReward");
        if(null == listener) return;
        listener.onVideoReward();
    }

    @Override
    public void onVideoCached() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Video", "onVideoCached");
    }

    @Override
    public void onVideoComplete() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Video", "onVideoComplete");
        if(null == listener) return;
        listener.onVideoCompleted();
    }

    @Override
    public void showRewardVideo() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The base implementation runs before any of this adapter's checks.
        super.showRewardVideo();
        LogcatUtil.d("YdSDK-GDT-Video", "showRewardVideo");
        if(null != rewardVideoAD) {
            // Each loaded ad can be shown once; a second call fails through the listener until a
            // new request is made.
            if(! rewardVideoAD.hasShown()) {
                long delta = 1000;//提前1s对广告进行有效性验证
                // Valid only if the current elapsed-realtime time is more than one second before
                // the expiry timestamp. With expiry at 60000 ms, a time of 59500 ms gives 59500 <
                // 59000, which is false, so the expired failure is sent; a time of 58000 ms shows
                // the ad.
                boolean isValid = SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - delta;
                if (isValid) {
                    rewardVideoAD.showAD();
                }else {
                    if(null == listener) return;
                    listener.onAdFailed(new YdError("激励视频广告已过期，请再次请求广告后进行广告展示！"));
                }
            }else {
                if(null == listener) return;
                listener.onAdFailed(new YdError("此条广告已经展示过，请再次请求广告后进行广告展示！"));
            }
        }else {
            if(null == listener) return;
            listener.onAdFailed(new YdError("成功加载广告后再进行广告展示！"));
        }
    }
}
