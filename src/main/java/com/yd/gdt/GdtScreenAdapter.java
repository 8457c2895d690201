/*
 * Drives a full-screen ad slot through the qq.e ad library and reports each stage through
 * ReportHelper. handle() picks one of two paths: keys containing "lock" request a single native
 * express ad sized to viewGroup, while other keys fetch a splash ad into viewGroup, with this
 * object as listener in both. Load, present, exposure, click and no-ad callbacks pass the shared
 * key, uuid and ration into reports and into the base class's onYdAdSuccess, onYdAdClick and
 * onFailed. The isTimeout flag gates success, so callbacks that arrive after a timeout report
 * nothing. Splash ticks store the countdown so that a dismissal can decide whether to fire the
 * skip callback.
 */
package com.yd.gdt;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewScreenAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.LogcatUtil;

import java.util.List;

public class GdtScreenAdapter extends AdViewScreenAdapter implements NativeExpressAD.NativeExpressADListener, SplashADListener {
    public static final String TAG = "GdtScreenAdapter";

    /**
     * Holds the one native view currently shown; it is destroyed and replaced on each new load,
     * and destroyed in destroy().
     */
    private NativeExpressADView nativeExpressADView;
    /**
     * Last remaining time passed to onADTick, in ms; it stays 0 until a tick arrives, so a
     * dismissal before any tick does not count as a skip.
     */
    private long remainMs;//剩余时长

    /**
     * Registers the adapter under "广点通_" plus networkType(), i.e. "广点通_99"; if the native express
     * class cannot be loaded, Class.forName throws, the exception is printed and nothing is
     * registered.
     */
    public static void load(AdViewAdRegistry registry) {
        try {
            if (Class.forName("com.qq.e.ads.nativ.NativeExpressADView") != null) {
                registry.registerClass("广点通_" + networkType(), GdtScreenAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the held native view after the base teardown; the splash path keeps no view
        // reference here.
        if (nativeExpressADView != null) nativeExpressADView.destroy();
    }


    private static int networkType() {
        return 99;
    }

    @Override
    protected void disposeError(YdError e) {
        LogcatUtil.e("screen-error-gdt === "+e.toString());
        // Prefixes the library's code with "201", so code 5004 is reported as "2015004", then
        // hands control to the base class through onFailed.
        ReportHelper.getInstance().reportError(key, uuid, ration, "201" + e.getCode(), e.getMsg());
        onFailed();
    }

    @Override
    public void handle() {
        // Returns without any report when the base config is not ready; otherwise the request is
        // reported once, before either load path starts.
        if (!isConfigDataReady()) return;
        ReportHelper.getInstance().reportRequest(key, uuid, ration, 1);
        // The skip view is created lazily as a 10dp square and reused on later calls; the splash
        // path takes it as its skip control, and the lock path wires its click to skipCallback.
        if (skipView == null) {
            skipView = new View(activityRef.get());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    DeviceUtil.dip2px(10), DeviceUtil.dip2px(10));
            skipView.setLayoutParams(params);
        }
        //适用于key是否包锁屏字段
        if (key.contains("lock")) {
            // ADSize is in dp: both the width and the height pass through px2dip.
            NativeExpressAD ad = new NativeExpressAD(activityRef.get(), new ADSize(
                    DeviceUtil.px2dip(viewGroup.getWidth()),
                    DeviceUtil.px2dip(viewGroup.getHeight())
            ), adPlace.appId, adPlace.adPlaceId, this);
            ad.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            // Requests exactly one ad; the result arrives in onADLoaded(List) or onNoAD.
            ad.loadAD(1);
            if (skipView != null) skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skipCallback();
                }
            });
        } else {
            // Splash path: the library fetches the ad, shows it in viewGroup and reports back
            // through the SplashADListener methods below.
            new SplashAD(activityRef.get(), skipView, adPlace.appId, adPlace.adPlaceId, this, 0).fetchAndShowIn(viewGroup);
        }
    }

    @Override
    public void onADClicked() {
        ReportHelper.getInstance().reportClick(key, uuid, ration);
        onYdAdClick("");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
        Log.d(TAG, "ScreenAD closeOverlay");
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        LogcatUtil.d(TAG, "ScreenAD close");
    }


    @Override
    public void onADDismissed() {
        // Treats a dismissal with more than 500 ms left as a user skip: a last tick of 3000 fires
        // skipCallback, while a last tick of 400 does not.
        if (remainMs > 500) skipCallback();
    }

    @Override
    public void onADExposure() {
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        LogcatUtil.d(TAG, "ScreenAD leftApplication");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogcatUtil.d(TAG, "ScreenAD load");
        // A response that arrives after the timeout is discarded: every delivered view is
        // destroyed and nothing is reported.
        if (isTimeout) {
            if (list != null) for (NativeExpressADView view : list) view.destroy();
            return;
        }
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        onYdAdSuccess();
        // Success is reported before rendering; the previous view is destroyed so that only one
        // stays alive.
        if (nativeExpressADView != null) nativeExpressADView.destroy();
        nativeExpressADView = list.get(0);
        // Only views whose bound pattern type is 2 get the media listener, which just logs video
        // events.
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2)
            nativeExpressADView.setMediaListener(mediaListener);
        nativeExpressADView.render();
        // Clears the container so that the new view is its only child.
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        viewGroup.addView(nativeExpressADView);
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
        Log.d(TAG, "ScreenAD openOverlay");
    }


    @Override
    public void onADPresent() {
        // Splash counterpart of the timeout check in onADLoaded: a late presentation neither
        // reports nor signals success.
        if (isTimeout) return;
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        onYdAdSuccess();
    }

    @Override
    public void onADTick(long remainMs) {
        this.remainMs = remainMs;
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d(TAG, "ScreenAD error");
        // Wraps the library error in a YdError so that disposeError applies the "201" prefix and
        // fails over.
        disposeError(new YdError(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        LogcatUtil.d(TAG, "ScreenAD onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        LogcatUtil.d(TAG, "ScreenAD onRenderSuccess");
    }


    @Override
    public void requestTimeout() {
        // Base timeout handling runs first; the fixed error code is reported only when a ration is
        // set.
        super.requestTimeout();
        if (ration != null)
            ReportHelper.getInstance().reportError(key, uuid, ration, "2017423", "拉取广告时间超时");
    }

    //广告曝光回调
    @Override
    public void onADExposure(NativeExpressADView view) {
        LogcatUtil.d(TAG, "ScreenAD exposure");
        // Native exposure reports the same valid exposure as the splash onADExposure().
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        LogcatUtil.d(TAG, "ScreenAD click");
        ReportHelper.getInstance().reportClick(key, uuid, ration);
        onYdAdClick("");
    }

    /**
     * This splash load notice is ignored; success waits for onADPresent.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {

    }

    //GDT视频事件回调
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoInit");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoReady");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoLoading");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoPageClose");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoStart");
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoPause");
        }

        @Override
        public void onVideoResume(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoResume");
        }

        @Override
        public void onVideoCompleted(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoComplete");
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
            LogcatUtil.e(TAG, "IVideoEvent   onVideoError");
        }

        @Override
        public void onVideoStop(NativeExpressADView nativeExpressADView) {
            LogcatUtil.d(TAG, "IVideoEvent   onVideoStop");
        }
    };
}
