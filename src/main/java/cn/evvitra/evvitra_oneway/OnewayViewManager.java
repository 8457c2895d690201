/*
 * Serves Oneway feed, splash and interstitial ads through Evvitra's base view manager; banner,
 * draw, content, self-render and the separate load/show splash and spot calls have empty bodies.
 * The constructor configures the SDK and builds the placement key. Each working request first runs
 * a shared not-ready check, then creates the SDK ad object with a listener from this package that
 * is given this manager. The splash path also shares state with onPause and onResume: the public
 * active, shown and closed flags decide whether a return to the app closes the splash and moves on
 * through next.
 */
package cn.evvitra.evvitra_oneway;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import mobi.oneway.export.Ad.OWFeedAd;
import mobi.oneway.export.Ad.OWInterstitialImageAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * One instance holds one primary and an optional backup entry; the slot id and placement key fixed
 * at construction are reused by every request type.
 */
public class OnewayViewManager extends EvvitraBaseViewManager {

    final String className = OnewayViewManager.class.getName();
    MonitorEvent monitorEvent = new MonitorEvent();
    public Activity activity;
    MulAdData.DataBean primaryData;
    MulAdData.DataBean backupData;
    /**
     * active turns false in onPause and back to true on the first onResume after it; shown and
     * closed are only read here, in onResume, where both must be true for the splash to end.
     */
    public boolean active = true, shown = false, closed = false;

    // 初始化配置相关信息
    private String appId;
    private String slotId;
    // 插屏广告
    OWInterstitialImageAd interstitialAd;
    /**
     * Kept from the last getSplash call that passed its readiness check, so onResume can report
     * the close; stays null otherwise.
     */
    private EvvitraSplashViewListener splashListener;
    // 广告位 广告id
    String placementKey;
    private boolean loaded = false;

    public OnewayViewManager(Activity activity, boolean enableCache, MulAdData.DataBean primaryData, MulAdData.DataBean backupData) {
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
            OnewaySdk.configure(activity, appId);
        }
        // The key tags every readiness check and the splash-closed callback; with a null
        // primaryData it becomes "ONEWAY_null".
        placementKey = "ONEWAY_" + slotId;
    }

    /**
     * 初始化信息流广告
     */
    @Override
    public void getNative(int width, int count, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        // Unlike splash and spot, a native request sends no request tracking before it loads.
        if (EvvitraMultUtils.isNativeNotReady(primaryData, activity, placementKey, evvitraNativeViewListener)) {
            return;
        }

        // Results go only to OnewayFeedListener; the native listener and the status listener are
        // not handed to the feed ad.
        OWFeedAd owFeedAd = new OWFeedAd(activity, slotId);
        owFeedAd.load(new OnewayFeedListener(this));
    }

    /**
     * 原生自渲染
     */
    public void getNativeSelfRender(int width, int count, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();

    }


    @Override
    public void getBannerView(ViewGroup viewGroup, int width, int height, EvvitraBannerViewListener evvitraBannerViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();

    }

    /**
     * 获取开屏广告
     *
     */
    @Override
    public void getSplash(ViewGroup container, TextView logoTextView, final int screenWidth, final int screenHeight, boolean enableCache, final EvvitraSplashViewListener splashListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        // A failed check returns before the listener is stored, so onResume cannot report a close
        // for a splash that never started.
        if (EvvitraMultUtils.isSplashNotReady(primaryData, activity, placementKey, container, splashListener)) {
            return;
        }
        this.splashListener = splashListener;
        // Touches on the container go to a SplashTouchListener that is given this manager.
        container.setOnTouchListener(new SplashTouchListener(this));
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), (backupData == null ? null : backupData.getReq_tracking()));
        }
        // The splash is shown straight into the caller's container; its listener gets this
        // manager, the logo view and the caller's splash listener.
        OWSplashAd splashAd = new OWSplashAd(slotId);
        splashAd.show(activity, container, new OnewaySplashAdListener(this, logoTextView, splashListener));
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener evvitraSplashViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();

    }

    @Override
    public void showBannerView(ViewGroup viewGroup, EvvitraSplashViewListener evvitraSplashViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();

    }

    @Override
    public void getDraw(int width, int adCount, int style, EvvitraDrawViewListener evvitraDrawViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();

    }

    @Override
    public void loadContent(EvvitraContentViewListener evvitraContentViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();

    }

    /**
     * 获取插屏广告
     */
    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener evvitraSpotViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Spot requests follow the same order as splash: readiness check, then tracking, then the
        // SDK object.
        if (EvvitraMultUtils.isSpotNotReady(primaryData, activity, placementKey, evvitraSpotViewListener)) {
            return;
        }
        OnewaySpotAdListener spotAdListener = new OnewaySpotAdListener(this, evvitraSpotViewListener);
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), (backupData == null ? null : backupData.getReq_tracking()));
        }
        // Replaces any earlier interstitialAd reference; the result of loadAd goes to
        // spotAdListener, which holds the caller's spot listener.
        interstitialAd = new OWInterstitialImageAd(activity, slotId, spotAdListener);
        interstitialAd.loadAd();
    }

    @Override
    public void loadSplash(int width, int height, TextView textView, Class<?> aClass, boolean isSupportDeepLink, EvvitraSplashViewListener evvitraSplashViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
    }

    @Override
    public void showSplash(ViewGroup viewGroup) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener evvitraSpotViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();

    }

    @Override
    public void showSpot(EvvitraSpotViewListener evvitraSpotViewListener) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();

    }

    @Override
    public void onDestroy() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        // Cleanup is left entirely to the base class.
        super.onDestroy();
    }


    @Override
    public void onPause() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Marks the app as in the background, which lets the next onResume run its close check.
        active = false;
    }

    @Override
    public void onResume() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // A resume with no pause before it returns at once, so the close logic runs at most once
        // per pause and resume pair.
        if (active) {
            return;
        }
        active = true;
        // Example: with shown and closed both true, a pause followed by a resume sends
        // onSplashClosed with the placement key to the stored listener, if any, and then calls
        // next. With either flag false, only active is reset.
        if (shown && closed) {
            if (null != this.splashListener) {
                this.splashListener.onSplashClosed(placementKey);
            }
            // next runs even when no splash listener was stored.
            next(activity);
        }
    }

}
