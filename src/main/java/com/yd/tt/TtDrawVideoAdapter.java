/*
 * Connects the bytedance open ad SDK's express draw feed ads to the base draw video adapter. load
 * registers this class as 头条_12 when the SDK's TTRewardVideoAd class can be loaded. handle reports
 * a request for adCount ads and initialises the SDK. It then falls back to the screen size for any
 * width or height that is unset, and requests the ads with TtDrawVideoAdapter$1 as the listener.
 * The static accessors give that listener and its nested listeners the key, uuid, ration,
 * listener, container and the success and click hooks. Errors from the load and video listeners
 * end in disposeError.
 */
package com.yd.tt;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewDrawVideoAdapter;
import com.yd.base.interfaces.AdViewDrawVideoListener;
import com.yd.base.rest.ReportHelper;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.LogcatUtil;
import com.yd.tt.config.TTAdManagerHolder;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class TtDrawVideoAdapter extends AdViewDrawVideoAdapter {
    private final static String TAG = "TtDrawVideoAdapter";

    public TtDrawVideoAdapter() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
    }

    // Accessors to the adapter's state for its listener classes in this package
    static String getKey(TtDrawVideoAdapter adapter) {
        Exist.started();
        return adapter.key;
    }

    static String getUuid(TtDrawVideoAdapter adapter) {
        Exist.started();
        return adapter.uuid;
    }

    static AdViewDrawVideoListener getListener(TtDrawVideoAdapter adapter) {
        Exist.started();
        return adapter.listener;
    }

    static ViewGroup getContainer(TtDrawVideoAdapter adapter) {
        Exist.started();
        return adapter.container;
    }

    static void onYdAdSuccess(TtDrawVideoAdapter adapter) {
        Exist.started();
        adapter.onYdAdSuccess();
    }

    static Ration getRation(TtDrawVideoAdapter adapter) {
        Exist.started();
        return adapter.ration;
    }

    static void onYdAdClick(TtDrawVideoAdapter adapter, String s) {
        Exist.started();
        adapter.onYdAdClick(s);
    }

    /**
     * If the SDK is absent, the ClassNotFoundException is swallowed and the adapter stays
     * unregistered. The probe loads the reward video class, not a draw feed class.
     */
    public static void load(AdViewAdRegistry registry) {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-TT-DrawVideo", "load");
        try {
            if (Class.forName("com.bytedance.sdk.openadsdk.TTRewardVideoAd") != null) {
                registry.registerClass("头条_" + networkType(), TtDrawVideoAdapter.class);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * The fixed type 12 keys this adapter as 头条_12, distinct from the banner's 头条_1.
     */
    private static int networkType() {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return 12;
    }

    /**
     * Unlike the banner adapter, a null manager here goes through disposeError, so it is reported
     * and onFailed runs.
     */
    @Override
    public void handle() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!isConfigDataReady()) {
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);

        TTAdManagerHolder tt = TTAdManagerHolder.newInstance();
        if (!tt.init(activityRef.get().getApplication().getApplicationContext(), adPlace.appId)) {
            disposeError(new YdError("TT Spread not init."));
            return;
        }
        TTAdManager ttAdManager = TTAdManagerHolder.get();

        if (ttAdManager == null) {
            disposeError(new YdError("tt_ad is not initialize"));
            return;
        }

        TTAdNative ttAdNative = ttAdManager.createAdNative(activityRef.get());

        // A width of zero or less counts as unset and is replaced by the screen width, passed
        // through DeviceUtil.px2dip.
        if (width <= 0) {
            width = DeviceUtil.px2dip(DeviceUtil.getMobileWidth());
        }

        // Height falls back to the screen height in the same way, independently of width.
        if (height <= 0) {
            height = DeviceUtil.px2dip(DeviceUtil.getMobileHeight());
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlace.adPlaceId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(width, height)
                .build();
        LogcatUtil.d("ydsdk", "开始请求广告，codeId：" + adPlace.adPlaceId + ", count: " + adCount + ", height: " + height);
        // adCount serves both as the reported request count and as the SDK ad count, so one
        // request can return several ads, and the listener handles each one.
        ttAdNative.loadExpressDrawFeedAd(adSlot, new TtDrawVideoAdapter$1(this));
    }

    /**
     * Reports the same way as the banner adapter, prefixing the code with "202", but logs through
     * the one-argument LogcatUtil.e.
     */
    @Override
    protected void disposeError(YdError error) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.e("draw-video-error-tt == " + new YdError(error.getCode(), error.getMsg()));
        ReportHelper.getInstance().reportError(key, uuid, ration, "202" + error.getCode(), error.getMsg());
        onFailed();
    }
}
