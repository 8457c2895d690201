/*
 * Connects a native express template ad SDK to the base template adapter. handle(listener) fills
 * in default sizes, reports the request and asks NativeExpressAD to load adCount ads (at least
 * one), with this object receiving the callbacks. onADLoaded either drops a late batch or wraps
 * each returned view in a sized FrameLayout. It keeps parallel lists so later click and close
 * callbacks can map an SDK view back to its index and wrapper. onNoAD and an empty batch both go
 * through disposeError, which reports the error and forwards it to the listener. destroy releases
 * the SDK views, and load registers the class only when the SDK view class can be loaded.
 */
package com.yd.gdt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewTemplateAdapter;
import com.yd.base.interfaces.AdViewTemplateListener;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

public class GdtTemplateAdapter extends AdViewTemplateAdapter implements NativeExpressAD.NativeExpressADListener {
    public static final String TAG = "GdtTemplateAdapter";
    /**
     * Wrappers handed to the listener; entry i wraps entry i of nativeExpressADViewList.
     */
    private List<View> resultViewList;
    /**
     * SDK views from the latest loaded batch, kept in the same order as resultViewList so indexOf
     * on an SDK view finds its wrapper.
     */
    private List<NativeExpressADView> nativeExpressADViewList;
    /**
     * Only logs video lifecycle events; onADLoaded attaches it only to ads whose pattern type is
     * 2.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {

        @Override
        public void onVideoInit(NativeExpressADView adView) {
            LogcatUtil.d(TAG, "onVideoInit");

        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            LogcatUtil.d(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {
            LogcatUtil.d(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            LogcatUtil.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            LogcatUtil.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            LogcatUtil.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError error) {
            LogcatUtil.d(TAG, "onVideoError: " + error.getErrorMsg());
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView adView) {
            LogcatUtil.d(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView adView) {
            LogcatUtil.d(TAG, "onVideoPageClose");
        }
    };

    public GdtTemplateAdapter() {
        super();
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void disposeError(YdError error) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.e("YdSDK-GDT-Template", "disposeError: " + new YdError(error.getCode(), error.getMsg()));
        // The code is appended to the "201" text, not added to it, so an error code of 4001 is
        // reported as "2014001".
        ReportHelper.getInstance().reportError(key, uuid, ration, "201" + error.getCode(), error.getMsg());
        // The error is reported even when no listener has been set; only the callback is skipped.
        if (null == listener) return;
        listener.onAdFailed(error);
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "onADClicked");
        ReportHelper.getInstance().reportClick(key, uuid, ration);
        // The index comes from the current batch, and the click URL is the "click_url" entry of
        // the view's ext map.
        onYdAdClick(nativeExpressADViewList.indexOf(view), view.ext.get("click_url"));
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "onADCloseOverlay");
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (listener != null) {
            // Assumes the closed view belongs to the current batch, because its index is used
            // directly to fetch the matching wrapper handed to the listener.
            int index = nativeExpressADViewList.indexOf(view);
            listener.onClosed(resultViewList.get(index));
        }
        LogcatUtil.d("YdSDK-GDT-Template", "onADClosed");
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "onADExposure");
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "onADLeftApplication");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "onADLoaded");
        // A batch that arrives after the timeout is destroyed without any report or success
        // callback, so nothing from it reaches the listener.
        if (isTimeout) {
            if (null != views) for (NativeExpressADView adView : views) adView.destroy();
            return;
        }
        if (null == views || views.size() == 0) {
            YdError error = new YdError(0, "无模板广告");
            disposeError(error);
            return;
        }
        // Display is reported once per batch, not once per view.
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        resultViewList = new ArrayList<>();
        // Views from an earlier load are destroyed before the list is cleared, so only the newest
        // batch is tracked and the older SDK views are released.
        if (null == nativeExpressADViewList)
            nativeExpressADViewList = new ArrayList<>();
        for (NativeExpressADView adView : nativeExpressADViewList) {
            if (adView != null) {
                adView.destroy();
            }
        }
        nativeExpressADViewList.clear();
        for (NativeExpressADView adView : views) {
            // pattern type 2 is a video ad
            if (adView.getBoundData().getAdPatternType() == 2) {
                adView.setMediaListener(mediaListener);
            }
            // render is called before the view is wrapped; the render outcome only reaches
            // onRenderSuccess or onRenderFail, which just log.
            adView.render();
            // handle has already turned non-positive sizes into MATCH_PARENT (-1) and WRAP_CONTENT
            // (-2), which stay negative and map back to -1 and -2 here. For example, width 0 gives
            // -1 and height 300 gives dip2px(300) pixels.
            int pxWidth = width <= 0 ? -1 : DeviceUtil.dip2px(width);
            int pxHeight = height <= 0 ? -2 : DeviceUtil.dip2px(height);
            FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(pxWidth, pxHeight);
            FrameLayout adViewFl = new FrameLayout(activityRef.get());
            adViewFl.setLayoutParams(fParams);
            adViewFl.addView(adView);
            resultViewList.add(adViewFl);
            nativeExpressADViewList.add(adView);
        }
        // The listener receives the FrameLayout wrappers, not the SDK views.
        onYdAdSuccess(resultViewList);
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "onADOpenOverlay");
    }

    @Override
    public void onNoAD(AdError error) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The SDK's code and message are copied unchanged into a YdError.
        YdError ydError = new YdError(error.getErrorCode(), error.getErrorMsg());
        disposeError(ydError);
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "onRenderSuccess");
    }

    @Override
    public void handle() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
    }

    @Override
    public void destroy() {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // resultViewList is cleared after the SDK views are destroyed, while
        // nativeExpressADViewList keeps its destroyed entries until the next load clears it.
        super.destroy();
        if (null != nativeExpressADViewList) {
            for (NativeExpressADView adView : nativeExpressADViewList) {
                adView.destroy();
            }
        }
        if (null != resultViewList) {
            resultViewList.clear();
        }
    }

    @Override
    public void handle(AdViewTemplateListener listener) {
        if (this == null) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "handle");
        // The listener is stored before the config check, so it is kept even when no request is
        // made.
        this.listener = listener;
        // Without ready config the method returns silently, with no request report and no listener
        // callback.
        if (!isConfigDataReady()) return;
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        // These writes change the width and height fields, so onADLoaded later sees -1 or -2
        // instead of the original non-positive value.
        width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        height = height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activityRef.get(), new ADSize(width, height), adPlace.appId, adPlace.adPlaceId, this);
        // Video template ads autoplay muted, with policy value 0.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        nativeExpressAD.setVideoOption(option);
        // A non-positive adCount still requests one ad, although the request report above sends
        // the raw adCount.
        nativeExpressAD.loadAD(adCount <= 0 ? 1 : adCount);
    }

    /**
     * The returned 10 becomes the suffix of the registry key built in load.
     */
    private static int networkType() {
        if (0 != 0) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return 10;
    }

    /**
     * Registers this adapter only when the SDK view class can be loaded. A ClassNotFoundException
     * leaves the registry unchanged without logging.
     */
    public static void load(AdViewAdRegistry registry) {
        if (0 != 0) {
            Guard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-GDT-Template", "load");
        try {
            if (Class.forName("com.qq.e.ads.nativ.NativeExpressADView") != null)
                registry.registerClass("广点通_" + networkType(), GdtTemplateAdapter.class);
        } catch (ClassNotFoundException e) {

        }
    }
}
