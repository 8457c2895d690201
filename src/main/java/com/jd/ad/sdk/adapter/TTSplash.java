/*
 * Adapts the ad SDK's splash ad to the BaseAd contract. loadAd checks the activity and placement,
 * initializes the SDK through TTAdManagerHolder, and posts a loadSplashAd request to ThreadRunner.
 * The SDK answers through onSplashAdLoad, onError or onTimeout; these cache the ad per placement
 * in splashAds and notify the stored AdStateCallback. onBidWin then shows the cached ad in the
 * request's container, and the interaction callbacks pass shows, clicks and closes to the base
 * class and AdReporter. The isDestroyed flag, set by destroy, mutes most callbacks.
 */
package com.jd.ad.sdk.adapter;

import app.event.AdReporter;
import app.util.DevLogger;
import app.util.IdGenerator;
import app.util.ThreadRunner;
import app.util.log.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ad.report.ReportConstants;
import ad.request.AdRequest;
import ad.request.error.AdErrorFactory;
import ad.splash.AdTypes;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jd.ad.sdk.listener.AdStateCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TTSplash extends AdTypes.BaseAd implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    /**
     * Created lazily in initAdNative and cleared by destroy; loadAd fails while it is null.
     */
    public TTAdNative adNative;
    /**
     * Weak, so the adapter does not keep the container alive; onBidWin shows into it only if it
     * still exists.
     */
    public WeakReference<ViewGroup> containerRef;
    /**
     * Keyed by placement id, so at most one loaded ad is kept per placement; show removes the
     * entry, so each ad is shown once.
     */
    public ConcurrentMap<String, TTSplashAd> splashAds;
    public AdStateCallback loadListener;
    public static String logPrefix = "Jad-TikTok: ";

    /**
     * Each of these four ids holds the requestId last sent for one report kind, so a repeat of
     * that kind gets a fresh id.
     */
    public String loadId;
    public String exposureId;
    public String clickId;
    public String closeId;
    /**
     * Made fresh in loadNativeAd and shared by every report of that load.
     */
    public String requestId;
    public String positionId;

    /**
     * Reset to -1 on each load and sent with exposure and interaction reports.
     */
    public int adStyle;

    public static final String KEY_TIMEOUT = "Timeout";
    public static final String KEY_WIDTH = "Width";
    public static final String KEY_HEIGHT = "Height";

    /**
     * Gives the load task access to the ad native instance.
     */
    public static TTAdNative getAdNative(TTSplash splash) {
        return splash.adNative;
    }

    /**
     * Screen sizes are the fallback when the request gives no positive width or height.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    /**
     * Example: loadNativeAd sets requestId to A; the first call stores loadId = A and reports A. A
     * second call while requestId is still A finds it equal to loadId, draws a new id B, and
     * reports B, so one id is not sent twice in a row for this kind.
     */
    private void reportLoad() {
        if (requestId.equals(this.loadId)) {
            requestId = IdGenerator.newId();
        }
        this.loadId = requestId;
        AdReporter.reportResponse(positionId, loadId, mPlacementId, ReportConstants.AdTypeAn.TIKTOK, ReportConstants.AdScene.SPLASH);
    }

    /**
     * Same id rule as reportLoad, tracked through exposureId, and also sends adStyle.
     */
    private void reportExposure() {
        if (requestId.equals(this.exposureId)) {
            requestId = IdGenerator.newId();
        }
        this.exposureId = requestId;
        AdReporter.reportExposure(positionId, exposureId, mPlacementId, ReportConstants.AdTypeAn.TIKTOK, ReportConstants.AdScene.SPLASH, adStyle);
    }

    /**
     * Sends a request report through AdReporter.reportRequest, tracked with clickId. loadNativeAd
     * calls it, while SDK clicks go through reportInteraction.
     */
    private void reportClick() {
        if (requestId.equals(this.clickId)) {
            requestId = IdGenerator.newId();
        }
        this.clickId = requestId;
        AdReporter.reportRequest(positionId, clickId, mPlacementId, ReportConstants.AdTypeAn.TIKTOK, ReportConstants.AdScene.SPLASH);
    }

    /**
     * Clicks and skips share closeId, so a skip after a click with the same requestId is reported
     * under a fresh id.
     */
    private void reportInteraction(ReportConstants.AdEventType adEventType) {
        if (requestId.equals(this.closeId)) {
            requestId = IdGenerator.newId();
        }
        this.closeId = requestId;
        AdReporter.reportEvent(positionId, closeId, mPlacementId, ReportConstants.AdTypeAn.TIKTOK, ReportConstants.AdScene.SPLASH, adStyle, adEventType);
    }


    private int getAdStyle() {
        return adStyle;
    }

    @Override
    public void destroy(Activity activity) {
        isDestroyed = true;
        DevLogger.debug("[load] TTSplash destroy ");

        if (splashAds != null) {
            splashAds.clear();
        }
        adNative = null;
    }

    @Override
    public boolean isReady() {
        // True only when a loaded ad is cached under the current placement id and destroy has not
        // run.
        return !isDestroyed && !TextUtils.isEmpty(mPlacementId) && splashAds != null && splashAds.containsKey(mPlacementId);
    }

    @Override
    public void loadAd(final Activity activity, final AdRequest request, final AdStateCallback listener) {
        super.loadAd(activity, request, listener);
        DevLogger.debug("[load] TTSplash load ");

        if (activity == null || activity.isFinishing()) {
            DevLogger.error("[load] TTSplash load failed, activity is empty");
            // loadListener is assigned only after these checks, so a failure here goes to the
            // listener passed to this call.
            if (listener != null) {
                listener.onAdFailed(mPlacementId);
            }
            return;
        }

        if (TextUtils.isEmpty(mPlacementId)) {
            DevLogger.error("[load] TTSplash PlacementId is empty");
            if (listener != null) {
                listener.onAdFailed(mPlacementId);
            }
            return;
        }

        loadListener = listener;

        // destroy only clears the map, so it is created once per instance and reused across loads.
        if (splashAds == null) {
            splashAds = new ConcurrentHashMap<>();
        }

        positionId = request.getPosId();
        initAdNative(activity, request);
        // Stays null when the SDK classes are not on the classpath or its init failed.
        if (adNative == null) {
            if (loadListener != null) {
                loadListener.onAdFailed(mPlacementId);
            }
            return;
        }

        loadNativeAd(activity, mPlacementId, request);
    }


    @Override
    public void onAdClicked(View view, int i) {
        // Each interaction callback checks isDestroyed first, so an ad still on screen after
        // destroy reports nothing.
        if (isDestroyed) {
            return;
        }
        onInsClicked();
        reportInteraction(ReportConstants.AdEventType.AD);
    }


    @Override
    public void onAdShow(View view, int i) {
        if (isDestroyed) {
            return;
        }
        DevLogger.debug(logPrefix + "Splash ad onAdShow");
        onInsExposure();
        reportExposure();
    }

    @Override
    public void onAdSkip() {
        if (isDestroyed) {
            return;
        }
        DevLogger.debug(logPrefix + "Splash ad onAdSkip");
        onInsClosed();
        // A skip sends a close event, while onAdTimeOver closes without a report.
        reportInteraction(ReportConstants.AdEventType.CLOSE);
    }

    @Override
    public void onAdTimeOver() {
        if (isDestroyed) {
            return;
        }
        DevLogger.debug(logPrefix + "Splash ad onAdTimeOver");
        onInsClosed();
    }

    @Override
    public void onError(final int code, final String msg) {
        // Logged before the destroyed check, so errors still show in the log after destroy.
        DevLogger.error(LogUtils.startMessage("[load] TTSplash load error, pid: ").append(mPlacementId).append(", code: ")
                .append(code).append(", message: ").append(msg).toString());
        if (isDestroyed) {
            return;
        }
        if (loadListener != null) {
            loadListener.onAdFailed(mPlacementId);
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        LogUtils.appendAndLog(LogUtils.startMessage("[load] TTSplash load success, pid: "), mPlacementId);
        // Unlike the other callbacks, a load that arrives after destroy still reaches the listener
        // as a failure, so the load gets a final answer.
        if (isDestroyed) {
            if (loadListener != null) {
                loadListener.onAdFailed(mPlacementId);
            }
            return;
        }

        if (ad == null) {
            DevLogger.error("TTSplash ad Load Failed,result ad is null");
            if (loadListener != null) {
                loadListener.onAdFailed(mPlacementId);
            }
            return;
        }

        // splashAds is non-null here because loadAd creates it before posting the request; a later
        // load for the same placement replaces this entry.
        splashAds.put(mPlacementId, ad);

        DevLogger.debug(logPrefix + "Splash ad onSplashAdLoad");
        if (loadListener != null) {
            loadListener.onAdLoaded(mPlacementId);
        }
        // Reported only after the listener hears of the load.
        reportLoad();
    }

    @Override
    public void onTimeout() {
        if (isDestroyed) {
            return;
        }
        if (loadListener != null) {
            loadListener.onAdFailed(mPlacementId);
        }
    }

    @Override
    public void show(ViewGroup container) {
        if (!isReady()) {
            onInsRenderFailed(AdErrorFactory.create("Splash", mAdapterName, 21, "SplashAd not ready"));
            return;
        }
        try {
            TTSplashAd splashAd = splashAds.get(mPlacementId);
            // Removed before the view is attached, so isReady turns false; a failure below does
            // not put the ad back.
            splashAds.remove(mPlacementId);
            View splashView = splashAd.getSplashView();
            onInsRenderSuccess(splashView);
            // The view must be detached from any old parent, since Android's addView throws for a
            // child that already has one.
            if (splashView.getParent() instanceof ViewGroup) {
                ViewGroup p = (ViewGroup) splashView.getParent();
                p.removeView(splashView);
            }
            container.removeAllViews();
            container.addView(splashView);
            // Set after the view is added, so show, click, skip and time-over callbacks come back
            // to this adapter.
            splashAd.setSplashInteractionListener(this);
        } catch (Exception e) {
            onInsRenderFailed(AdErrorFactory.create("Splash", mAdapterName, 22, e.getMessage()));
        }
    }


    private void initAdNative(Activity activity, final AdRequest request) {
        DevLogger.debug("[load] TTSplash init ");

        if (!TTAdManagerHolder.isSdkAvailable()) {
            return;
        }
        // Passes the request's placement id as the SDK app id; init only runs until it first
        // succeeds, so later loads reuse that configuration.
        TTAdManagerHolder.safeInit(activity.getApplication(), request.getPlacementId());
        // A failed init leaves adNative null, which loadAd reports as a failed load.
        if (adNative == null && TTAdManagerHolder.initialized) {
            // Created with the first load's activity and reused by later loads until destroy
            // clears it.
            adNative = TTAdManagerHolder.getAdManager().createAdNative(activity);
        }
    }

    private void loadNativeAd(final Activity activity, String pid, final AdRequest request) {
        // Any getter that throws leaves its default: timeout 0, size 0. A size of 0 or less then
        // falls back to the screen, so a width of 0 on a 1080-pixel-wide screen becomes 1080.
        int timeout = 0;
        try {
            timeout = request.getTimeout();
        } catch (Exception ignored) {
        }

        int width = 0;
        try {
            width = (int) request.getWidth();
        } catch (Exception ignored) {
        }
        if (width <= 0) {
            width = getScreenWidth(activity);
        }

        int height = 0;
        try {
            height = (int) request.getHeight();
        } catch (Exception ignored) {
        }
        if (height <= 0) {
            height = getScreenHeight(activity);
        }

        setAdStyle(-1);

        DevLogger.debug("[load] TTSplash load native ad, pid: " + pid);

        // Captured now but used only when onBidWin fires.
        this.containerRef = new WeakReference<>(request.getContainer());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        requestId = IdGenerator.newId();
        final int finalTimeout = timeout;
        // Reads adNative when the task is posted, not when it runs.
        final TTAdNative nativeAd = getAdNative(TTSplash.this);
        ThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                // This adapter is the load listener and gets onSplashAdLoad, onError or onTimeout.
                nativeAd.loadSplashAd(adSlot, TTSplash.this, finalTimeout);
            }
        });
        // Sent right after posting, before any SDK result, with the requestId made above.
        reportClick();
    }

    @Override
    public void onBidWin() {
        LogUtils.appendAndLog(LogUtils.startMessage("[load] TTSplash b & w, pid: "), mPlacementId);
        if (isDestroyed) {
            return;
        }
        // Marks the load successful, then shows at once if the container is still alive; otherwise
        // the ad stays cached for a later show call.
        onInsLoadSuccess();
        if (this.containerRef != null && this.containerRef.get() != null) {
            show(this.containerRef.get());
        }
    }

    @Override
    public void onBidFail(String pid) {
        // Only logs; the cached ad stays in splashAds until it is shown or destroy clears it.
        LogUtils.appendAndLog(LogUtils.startMessage("[load] TTSplash b & f, pid: "), mPlacementId);
        if (isDestroyed) {
            return;
        }
    }
}
