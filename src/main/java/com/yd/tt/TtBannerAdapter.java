/*
 * Connects the bytedance open ad SDK's banner express ads to the base banner adapter. load
 * registers this class under the key 头条_1, but only if the SDK's TTAdNative class can be loaded.
 * handle reports a request, initialises the SDK through TTAdManagerHolder and asks for one banner,
 * passing a load listener that receives this adapter. The static accessors give such listener
 * classes the key, uuid, ration and listener, let them store the loaded ad and call
 * bindAdListener, which attaches the dislike, interaction and download callbacks. destroy releases
 * the stored ad, and errors are logged, reported with a "202" prefix and finished with onFailed.
 */
package com.yd.tt;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewBannerAdapter;
import com.yd.base.interfaces.AdViewBannerListener;
import com.yd.base.rest.ReportHelper;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.tt.config.TTAdManagerHolder;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class TtBannerAdapter extends AdViewBannerAdapter {
    /**
     * This holds the loaded banner. It is stored from outside through setTTAd, wired up by
     * bindAdListener and released in destroy, and it stays null until a load succeeds.
     */
    TTNativeExpressAd mTTAd;

    public TtBannerAdapter() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    // Accessors to the adapter's state for its listener classes in this package
    static String getKey(TtBannerAdapter adapter) {
        Exist.started();
        return adapter.key;
    }

    static String getUuid(TtBannerAdapter adapter) {
        Exist.started();
        return adapter.uuid;
    }

    static Ration getRation(TtBannerAdapter adapter) {
        Exist.started();
        return adapter.ration;
    }

    static TTNativeExpressAd getTTAd(TtBannerAdapter adapter) {
        Exist.started();
        return adapter.mTTAd;
    }

    /**
     * Returns the value it stores, so a caller can assign the ad and use it in the same
     * expression.
     */
    static TTNativeExpressAd setTTAd(TtBannerAdapter adapter, TTNativeExpressAd mTTAd) {
        Exist.started();
        adapter.mTTAd = mTTAd;
        return mTTAd;
    }

    static void onYdAdSuccess(TtBannerAdapter adapter, View view) {
        Exist.started();
        adapter.onYdAdSuccess(view);
    }

    static void bindAdListener(TtBannerAdapter adapter) {
        Exist.started();
        adapter.bindAdListener();
    }

    static AdViewBannerListener getListener(TtBannerAdapter adapter) {
        Exist.started();
        return adapter.listener;
    }

    static boolean getHasShowDownloadActive(TtBannerAdapter adapter) {
        Exist.started();
        return adapter.mHasShowDownloadActive;
    }

    /**
     * Like setTTAd, this returns the stored flag so it can be set and tested in one expression.
     */
    static boolean setHasShowDownloadActive(TtBannerAdapter adapter, boolean mHasShowDownloadActive) {
        Exist.started();
        adapter.mHasShowDownloadActive = mHasShowDownloadActive;
        return mHasShowDownloadActive;
    }

    /**
     * The fixed type 1 is appended by load to the registration key, which gives 头条_1.
     */
    private static int networkType() {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return 1;
    }

    /**
     * If the SDK is absent, Class.forName throws ClassNotFoundException. The exception is
     * swallowed, so the adapter simply stays unregistered and no error reaches the registry.
     */
    public static void load(AdViewAdRegistry registry, Context... contexts) {
        if (0 != 0) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.d("YdSDK-TT-Banner", "load");
        try {
            if (Class.forName("com.bytedance.sdk.openadsdk.TTAdNative") != null) {
                registry.registerClass("头条_" + networkType(), TtBannerAdapter.class);
            }
        } catch (ClassNotFoundException e) {
        }
    }


    @Override
    public void destroy() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If destroy is called before any ad was stored, it does nothing.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * When the base class says the config is not ready, this returns without reporting anything.
     * Otherwise it reports a request for 1 ad before touching the SDK. A failed init goes through
     * disposeError, but a null manager only tells the listener, if there is one, with no error
     * report and no onFailed.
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

        ReportHelper.getInstance().reportRequest(key, uuid, ration, 1);


        TTAdManagerHolder tt = TTAdManagerHolder.newInstance();
        // activityRef is dereferenced without a check, so the activity must still be held here.
        // init receives the application context and the ad place's app id.
        if (!tt.init(activityRef.get().getApplication().getApplicationContext(), adPlace.appId)) {
            disposeError(new YdError("TT Spread not init."));
            return;
        }
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        if (ttAdManager == null) {
            if (listener != null) {
                listener.onAdFailed(new YdError("no ad fill"));
            }
            return;
        }
        // The native loader is built from the activity itself, not from the application context.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activityRef.get());

        // 必要参数设置
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlace.adPlaceId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();

        // The slot asks for exactly one ad at the adapter's width and height, with a 640 by 320
        // image size. The result arrives asynchronously in a listener that holds this adapter.
        mTTAdNative.loadBannerExpressAd(adSlot, new TtBannerAdapter$1(this));
    }


    /**
     * The error's code and message are copied into a new YdError for the log. The code is then
     * reported as the string "202" followed by the code, so code 110 becomes "202110", and
     * onFailed is called last.
     */
    @Override
    protected void disposeError(YdError error) {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogcatUtil.e("YdSDK-TT-Banner", new YdError(error.getCode(), error.getMsg()).toString());
        ReportHelper.getInstance().reportError(key, uuid, ration, "202" + error.getCode(), error.getMsg());
        onFailed();
    }

    /**
     * Read and written from the listener classes through getHasShowDownloadActive and setHasShowDownloadActive.
     */
    boolean mHasShowDownloadActive = false;

    /**
     * 绑定广告监听
     */
    final void bindAdListener() {
        if (this == null) {
            NullGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Until an ad has been stored there is nothing to bind, so calling this before setTTAd
        // does nothing.
        if (mTTAd == null) {
            return;
        }
        // The dislike callback needs the activity, so activityRef must still hold one. It is
        // handled by a separate class that receives this adapter.
        mTTAd.setDislikeCallback(activityRef.get(), new TtBannerAdapter$2(this));
        // A click is reported and then forwarded to onYdAdClick with an empty string, and a show
        // is reported as a valid exposure. Render results are only logged, so a render failure
        // never reaches disposeError.
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            {
                if (this == null) {
                    NullGuard.fail();
                }
                Exist.started();
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (this == null) {
                    NullGuard.fail();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                LogcatUtil.d("YdSDK-TT-Banner", "onAdClicked:type:" + type);
                ReportHelper.getInstance().reportClick(key, uuid, ration);

                onYdAdClick("");
            }

            @Override
            public void onAdShow(View view, int type) {
                if (this == null) {
                    NullGuard.fail();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                /**
                 * 你可以使用本回调自行统计广告的有效曝光
                 */
                ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
                LogcatUtil.d("YdSDK-TT-Banner", "onAdShow:type:" + type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (this == null) {
                    NullGuard.fail();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                LogcatUtil.d("YdSDK-TT-Banner", "onRenderFail:code:" + code + "msg:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (this == null) {
                    NullGuard.fail();
                }
                Exist.started();
                LogcatUtil.d("YdSDK-TT-Banner", "onRenderSuccess");
            }
        });
        // Only download-type ads get a download listener. For any other type, the method returns
        // here with the dislike and interaction listeners already set.
        if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        // The download listener receives this adapter, and through it reads and updates
        // mHasShowDownloadActive.
        mTTAd.setDownloadListener(new TtBannerAdapter$4(this));
    }

}
