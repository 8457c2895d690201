package evvitra.cn.base.mananger;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.base.BaseRequestListener;
import evvitra.cn.inter.base.EvvitraViewBaseUtils;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.manager.splash.SplashManager;

/**
 * Base of every network adapter of the view formats. A format manager hands the adapter its
 * waterfall through getBase*: the adapter loads, and when it fails, getRequestFailedToNextAD /
 * getShowFailedToNextAD ask the manager for the next entry, or report the failure to the host's
 * listener once the list is used up.
 */
public abstract class EvvitraBaseViewManager implements EvvitraViewBaseUtils {
    private static final String LOG_TAG = "EvvitraBaseViewManager";

    public enum ListenerType {
        BANNER_LISTENER, SPOT_LISTENER, SPLASH_LISTENER, NATIVE_LISTENER, DRAW_LISTENER, CONTENT_LISTENER
    }

    protected EvvitraMultiManager multiManager;
    protected ListenerType listenerType;
    protected BaseRequestListener requestListener;
    private Class<?> targetClass;
    private boolean autoJumpOnFail;

    public void getBaseSplash(ViewGroup container, EvvitraMultiManager manager, TextView skip, int width, int height, Class<?> targetClass, boolean autoJumpOnFail, EvvitraSplashViewListener listener) {
        bind(manager, ListenerType.SPLASH_LISTENER, listener);
        this.targetClass = targetClass;
        this.autoJumpOnFail = autoJumpOnFail;
        getSplash(container, skip, width, height, autoJumpOnFail, listener);
    }

    public void getBaseBannerView(ViewGroup container, EvvitraMultiManager manager, int width, int height, EvvitraBannerViewListener listener) {
        bind(manager, ListenerType.BANNER_LISTENER, listener);
        getBannerView(container, width, height, listener);
    }

    public void getBaseSpot(EvvitraMultiManager manager, int width, int height, EvvitraSpotViewListener listener) {
        bind(manager, ListenerType.SPOT_LISTENER, listener);
        getSpot(width, height, listener);
    }

    public void getBaseNative(EvvitraMultiManager manager, int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusListener) {
        bind(manager, ListenerType.NATIVE_LISTENER, listener);
        getNative(width, height, listener, statusListener);
    }

    public void getBaseNativeSelfRender(EvvitraMultiManager manager, int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusListener) {
        bind(manager, ListenerType.NATIVE_LISTENER, listener);
        getNativeSelfRender(width, height, listener, statusListener);
    }

    public void getBaseDraw(EvvitraMultiManager manager, int width, int height, int adCount, EvvitraDrawViewListener listener) {
        bind(manager, ListenerType.DRAW_LISTENER, listener);
        getDraw(width, height, adCount, listener);
    }

    public void loadBaseContent(EvvitraMultiManager manager, EvvitraContentViewListener listener) {
        bind(manager, ListenerType.CONTENT_LISTENER, listener);
        loadContent(listener);
    }

    private void bind(EvvitraMultiManager manager, ListenerType type, BaseRequestListener listener) {
        this.multiManager = manager;
        this.listenerType = type;
        this.requestListener = listener;
    }

    /**
     * Self-rendered native ads: a network without them hands on to the next entry.
     */
    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusListener) {
        getRequestFailedToNextAD(getClass().getSimpleName(), 102, "暂无广告");
    }

    /** This network's request failed: the next entry is tried, or the host hears of the failure. */
    public void getRequestFailedToNextAD(String adId, int code, String message) {
        AppUtil.log(LOG_TAG, "request failed " + adId + " " + code + ":" + message);
        if (toNextAD()) {
            return;
        }
        if (listenerType == null || requestListener == null) {
            RequestListenerUtil.setRequestListenerError(adId, code, message, requestListener);
            return;
        }
        // By the format this adapter serves, as one host object may listen to several formats.
        switch (ListenerTypeSwitchMap.$SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType[listenerType.ordinal()]) {
            case 1:
                ((EvvitraBannerViewListener) requestListener).onBannerRequestFailed(adId, code, message);
                break;
            case 2:
                ((EvvitraSpotViewListener) requestListener).onSpotRequestFailed(adId, code, message);
                break;
            case 3:
                ((EvvitraSplashViewListener) requestListener).onSplashRequestFailed(adId, code, message);
                break;
            case 4:
                ((EvvitraNativeViewListener) requestListener).onNativeRequestFailed(adId, code, message);
                break;
            case 5:
                ((EvvitraDrawViewListener) requestListener).onDrawRequestFailed(adId, code, message);
                break;
            default:
                ((EvvitraContentViewListener) requestListener).onContentRequestFailed(adId, code, message);
                break;
        }
    }

    /** This network's ad could not be shown: the next entry is tried, or the host is told. */
    public void getShowFailedToNextAD(String adId, int code, String message) {
        AppUtil.log(LOG_TAG, "show failed " + adId + " " + code + ":" + message);
        if (toNextAD()) {
            return;
        }
        if (listenerType == null || requestListener == null) {
            return;
        }
        switch (ListenerTypeSwitchMap.$SwitchMap$evvitra$cn$base$mananger$EvvitraBaseViewManager$ListenerType[listenerType.ordinal()]) {
            case 1:
                ((EvvitraBannerViewListener) requestListener).onBannerShowFailed(adId, code, message);
                break;
            case 2:
                ((EvvitraSpotViewListener) requestListener).onSpotShowFailed(adId, code, message);
                break;
            case 3:
                ((EvvitraSplashViewListener) requestListener).onSplashShowFailed(adId, code, message);
                break;
            case 4:
                ((EvvitraNativeViewListener) requestListener).onNativeShowFailed(adId, code, message);
                break;
            default:
                RequestListenerUtil.setRequestListenerError(adId, code, message, requestListener);
                break;
        }
    }

    /** A splash that failed: the next entry, or the failure and the jump to the target page. */
    public void getSplashRequestFailedToNextAD(Activity activity, String adId, int code, String message) {
        if (toNextAD()) {
            return;
        }
        if (requestListener instanceof EvvitraSplashViewListener) {
            ((EvvitraSplashViewListener) requestListener).onSplashRequestFailed(adId, code, message);
        }
        SplashManager.goToTargetClass(activity, targetClass, autoJumpOnFail);
    }

    /** The splash is over: on to the host's target page. */
    public void next(Activity activity) {
        SplashManager.goToTargetClass(activity, targetClass, autoJumpOnFail);
    }

    private boolean toNextAD() {
        if (multiManager != null && !multiManager.isLastRequest()) {
            multiManager.getAdData();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
