/*
 * Runs one splash ad through load, display and reporting. loadAd checks the activity, the
 * placement id and the requested size, then asks an AdLoader to fetch the ad with this object as
 * its callback. onSplashLoaded keeps the returned AdViewCallback and tells adCallback the ad is
 * loaded; show or showAdView then puts its view on screen and registers this object for its
 * events. View events go to the inherited onIns* hooks and to the report methods, which share
 * sessionId across per-stage trace ids. After destroy, isReady is false and the load and view
 * callbacks stop early.
 */
package ad.splash;

import app.event.AdReporter;
import app.event.TrackerHub;
import app.util.DevLogger;
import app.util.IdGenerator;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.loader.AdLoader;
import ad.loader.AdLoaderFactory;
import ad.loader.AdOrientationUtil;
import ad.loader.AdSize;

import com.jd.ad.sdk.listener.AdStateCallback;
import ad.report.ReportConstants;
import ad.request.AdRequest;
import ad.request.error.AdErrorFactory;

import pnf.this_.object.does.not.AccessGuard2;
import pnf.this_.object.does.not.Exist;

public class SplashAd2 extends AdTypes.BaseAd implements AdLoader.SplashAdCallback, AdViewCallback.AdEventListener {
    /**
     * Created on the first accepted loadAd and reused by later loads; destroy clears it, so the
     * next loadAd creates a new one.
     */
    public AdLoader adLoader;

    /**
     * Set only by onSplashLoaded with a non-null result and cleared by destroy; isReady depends on
     * it. The tracker getters cast it to AdPageTask, so the loader must deliver that type.
     */
    public AdViewCallback adView;

    /**
     * Derived in loadAd from the dp width and height before conversion, then sent with exposure,
     * click and close reports.
     */
    public int adOrientation;
    public String adSlotId;

    //runtime trace id
    public String loadTraceId;
    public String renderTraceId;
    public String exposeTraceId;
    public String interactTraceId;
    /**
     * Each loadAd sets a new value. Each report method copies it into its own stage trace id,
     * first swapping in a fresh id if it already equals that stage's last id. Example: load,
     * render and expose all store S1; reportClick stores S1 in interactTraceId; a later
     * reportClose finds S1 there, switches to a new S2, and close is sent under S2.
     */
    public String sessionId;


    public SplashAd2() {
        super();
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
    }

    /**
     * 获取点击urls
     *
     * @return 点击urls
     */
    private String[] getClickUrls() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Returns null while no view is held, for example before loading or after destroy;
        // reportClick passes that null on to the tracker.
        return adView != null ? ((AdPageTask) adView).getClickTrackers() : null;
    }

    /**
     * 获取展现urls
     *
     * @return 展现urls
     */
    private String[] getShowUrls() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return adView != null ? ((AdPageTask) adView).getShowTrackers() : null;
    }

    /**
     * 获取广告方向
     *
     * @return adOrientation
     */
    private int getAdOrientation() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return adOrientation;
    }

    @Override
    public void loadAd(Activity activity, AdRequest adRequest, AdStateCallback callback) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The base call runs first because the checks below read the inherited mPlacementId. Later
        // loader results go through the inherited adCallback, not this callback argument.
        super.loadAd(activity, adRequest, callback);
        // Each rejected path calls onAdFailed with the placement id and loads nothing; a null
        // callback just skips that notice.
        if(activity != null && !activity.isFinishing()) {
            if (TextUtils.isEmpty(mPlacementId)) {
                DevLogger.error("[load] JadSplash PlacementId is empty");
                if (callback != null) {
                    callback.onAdFailed(mPlacementId);
                }
            } else {
                // 0 means no timeout. If getTimeout throws, the value stays 0 and the plain
                // loadSplashAd path is taken.
                int adTimeout = 0;
                try {
                    adTimeout = adRequest.getTimeout();
                }catch (Exception ex){

                }
                if (adLoader == null) {
                    adLoader = AdLoaderFactory.Holder.INSTANCE.create(activity);
                }
                // A new id for each load, so this load's request and response reports share one
                // trace id.
                sessionId = IdGenerator.newId();
                adSlotId = adRequest.getPosId();

                float heightF = adRequest.getHeight();
                float widthF = adRequest.getWidth();

                // Zero or negative dp sizes are rejected before conversion; a request of 360 by 0
                // fails here.
                if (heightF <=0 || widthF <= 0) {
                    DevLogger.error("[load] JadSplash err height or width (" + heightF + " , " + widthF + ")");
                    if (callback != null) {
                        callback.onAdFailed(mPlacementId);
                    }
                } else {
                    // 将DP重置为像素值，入参是dp，此处重置为像素
                    AdSize size = AdSize.of(widthF, heightF);
                    // ILLEGAL_SIZE is compared by reference, so only that exact instance counts as
                    // a rejection.
                    if (AdSize.ILLEGAL_SIZE == size) {
                        DevLogger.error("[load] JadSplash Ad Size is illegal");
                        if (callback != null) {
                            callback.onAdFailed(mPlacementId);
                        }
                    } else {
                        // The request is changed in place to carry the converted size, while
                        // orientation below still uses the original dp values.
                        adRequest.setWidth(size.getWidth());
                        adRequest.setHeight(size.getHeight());
                        adOrientation = AdOrientationUtil.getOrientation(widthF, heightF);

                        // Any non-zero timeout from the request selects the timed loader call and
                        // is passed through unchanged.
                        if(adTimeout == 0) {
                            adLoader.loadSplashAd(getActivity(), adRequest, this);
                        }else{
                            adLoader.loadSplashAdWithTimeout(getActivity(), adRequest, this, adTimeout);
                        }
                        // Sent only when every check above has passed, right after the loader is
                        // started, so at most one request report per accepted loadAd.
                        reportLoad();
                    }
                }
            }
        }else{
            DevLogger.error("[load] JadSplash load failed, activity is empty");
            if (callback != null) {
                callback.onAdFailed(mPlacementId);
            }
        }
    }

    @Override
    public boolean isReady() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // True only when the ad is not destroyed, the placement id is non-empty and onSplashLoaded
        // has stored a view.
        return !isDestroyed && !TextUtils.isEmpty(mPlacementId) && adView != null;
    }

    @Override
    public void show(ViewGroup container) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!isReady()) {
            return;
        }
        // Reached only when isReady holds, so adView is non-null here.
        adView.showIn(getActivity(), container);
    }


    @Override
    public void showAdView() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Nothing is shown once destroy has run, and the base load-success hook is also skipped.
        if (isDestroyed) {
            return;
        }
        onInsLoadSuccess();
        if (adView != null) {
            // Registered before the view is created so that show, click, close and error events
            // reach the handlers in this class.
            adView.setAdListener(this);
            View view = adView.createView(getActivity());
            if (view != null) {
                // An Android view with a parent cannot be added to another group, so it is
                // detached first. Its new container then goes into that same old parent.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                FrameLayout layout = ((AdPageTask)adView).createContainer(getActivity());
                if (layout == null) {
                    // Error 101 means the page task gave no container; the detached view stays out
                    // of the hierarchy.
                    onInsRenderFailed(AdErrorFactory.create("Splash",  SplashAd2.class.getCanonicalName(), 101, "Container null"));
                } else {
                    layout.addView(view);
                    if (parent != null) {
                        // With no original parent, the container is not attached anywhere, but it
                        // is still bound and shown below.
                        parent.addView(layout);
                    }
                    //绑定view与adContainer
                    adView.bindView(layout);
                    adView.show(getActivity());//开屏直接展现？
                }
            } else {
                // Error 102 means the loaded ad produced no view.
                onInsRenderFailed(AdErrorFactory.create("Splash",  SplashAd2.class.getCanonicalName(), 102, "ad null"));
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onAdClicked(View view, int action) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        if (isDestroyed) {
            return;
        }
        // The base hook runs first, then reportClick sends the event and fires the click trackers.
        onInsClicked();
        reportClick();
    }

    /**
     * 曝光事件
     */
    @Override
    public void onAdShow(View view, int action) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        if (isDestroyed) {
            return;
        }
        onInsExposure();
        reportExpose();
    }

    /**
     * 视频开屏跳过按钮点击事件
     */
    @Override
    public void onAdSkip() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (isDestroyed) {
            return;
        }
        // A skip ends the ad the same way as onAdTimeOver and onAdClose: a base close hook and
        // then a close report.
        onInsClosed();
        reportClose();

    }

    /**
     * 图片开屏广告终止事件
     */
    @Override
    public void onAdTimeOver() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (isDestroyed) {
            return;
        }
        onInsClosed();
        reportClose();
    }


    @Override
    public void onAdClose() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        if (isDestroyed) {
            return;
        }

        // Reports the close to the base class and logs the close event.
        onInsClosed();
        reportClose();
    }

    @Override
    public void onAdMessage(String msg) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        // Messages are ignored whether or not the ad is destroyed.
        if (isDestroyed) {
            return;
        }
    }

    @Override
    public void onAdError(int errorCode, String msg) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (isDestroyed) {
            return;
        }
        // Render errors from the view pass their code and message through unchanged, while
        // showAdView's own failures use 101 or 102.
        onInsRenderFailed(AdErrorFactory.create("Splash",  SplashAd2.class.getCanonicalName(), errorCode, msg));
    }

    @Override
    public void onError(int errorCode, String message) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (isDestroyed) {
            return;
        }
        // A load failure is only logged and sent to adCallback; no report record is sent and
        // adView stays as it was.
        DevLogger.error("[load] JadSplash code: " + errorCode);

        if(adCallback != null){
            adCallback.onAdFailed(mPlacementId);
        }
    }

    @Override
    public void onTimeout() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(isDestroyed){
            return;
        }
        DevLogger.error("[load] JadSplash onTimeout");
        // Handled like onError: a log line and onAdFailed, with no report record.
        if (adCallback != null) {
            adCallback.onAdFailed(mPlacementId);
        }
    }

    @Override
    public void onSplashLoaded(AdViewCallback adView) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A result that arrives after destroy is still answered with onAdFailed, so the caller
        // gets a final callback without the ad being kept.
        if(isDestroyed) {
            if(adCallback != null){
                adCallback.onAdFailed(mPlacementId);
            }
            return;
        }

        if (adView == null) {
            DevLogger.error("JadSplash ad Load Failed,result ad is null");
            if(adCallback != null){
                adCallback.onAdFailed(mPlacementId);
            }
        } else {
            // The parameter hides the field, so the explicit this is what stores the result.
            this.adView = adView;
            if(adCallback != null){
                adCallback.onAdLoaded(mPlacementId);
            }
            reportRender();
        }
    }

    /**
     * 建议外部在 onActivityDestroyed 会掉时调用该方法 或者开屏广告关闭时
     *
     * @param activity
     */
    @Override
    public void destroy(Activity activity) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        // loadAd does not check this flag. A later load still sends its request, but its
        // onSplashLoaded then reports failure.
        isDestroyed = true;
        adLoader = null;
        adView = null;
    }


    public void reportLoad() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // sessionId is set in loadAd, which calls this method only after assigning it.
        if (sessionId.equals(loadTraceId)) {
            sessionId = IdGenerator.newId();
        }
        loadTraceId = sessionId;
        AdReporter.reportRequest(
                adSlotId,
                loadTraceId,
                mPlacementId,
                ReportConstants.AdTypeAn.AN,
                ReportConstants.AdScene.SPLASH
        );
    }

    public void reportRender() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(sessionId.equals(renderTraceId)){
            sessionId = IdGenerator.newId();
        }
        renderTraceId = sessionId;
        AdReporter.reportResponse(
                adSlotId,
                renderTraceId,
                mPlacementId,
                ReportConstants.AdTypeAn.AN,
                ReportConstants.AdScene.SPLASH
        );
    }

    public void reportExpose() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (sessionId.equals(exposeTraceId)) {
            sessionId = IdGenerator.newId();
        }
        exposeTraceId = sessionId;
        AdReporter.reportExposure(
                adSlotId,
                exposeTraceId,
                mPlacementId,
                ReportConstants.AdTypeAn.AN,
                ReportConstants.AdScene.SPLASH,
                adOrientation
        );

        //曝光打点
        TrackerHub.Holder.INSTANCE.track(getShowUrls());
    }

    public void reportClick() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (sessionId.equals(interactTraceId)) {
            sessionId = IdGenerator.newId();
        }
        interactTraceId = sessionId;
        AdReporter.reportEvent(
                adSlotId,
                interactTraceId,
                mPlacementId,
                ReportConstants.AdTypeAn.AN,
                ReportConstants.AdScene.SPLASH,
                adOrientation,
                ReportConstants.AdEventType.AD
        );

        TrackerHub.Holder.INSTANCE.track(getClickUrls());
    }

    public void reportClose() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Shares interactTraceId with reportClick, so a close after a click is reported under a
        // new id.
        if (sessionId.equals(interactTraceId)) {
            sessionId = IdGenerator.newId();
        }
        interactTraceId = sessionId;
        AdReporter.reportEvent(
                adSlotId,
                interactTraceId,
                mPlacementId,
                ReportConstants.AdTypeAn.AN,
                ReportConstants.AdScene.SPLASH,
                adOrientation,
                ReportConstants.AdEventType.CLOSE
        );
    }

    public Object getAdInfo() {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Always null; no ad details are returned.
        return null;
    }

    private void setAdOrientation(int orientation) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        this.adOrientation = orientation;
    }
}
