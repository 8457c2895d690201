/*
 * Loads and shows one interstitial ad and reports each stage of its life. loadAd checks the
 * activity, the placement id and the requested size, snaps the size to an AdSize, and asks an
 * AdLoader for items with this object as the callback. onItemsLoaded keeps the first item and
 * reports the response. onBidWin then builds the item's view inside a container and binds it.
 * Render, exposure, click and close callbacks from the item come back through the AdActionListener
 * methods, which forward to the base class and to the reporters. The report methods share traceId,
 * which loadAd must set before any of them runs.
 */
package ad.splash;

import app.event.AdReporter;
import app.event.TrackerHub;
import app.util.IdGenerator;
import app.util.JadLogger;
import app.util.log.LogUtils;

import com.jd.ad.sdk.listener.AdStateCallback;
import ad.loader.AdLoader;
import ad.loader.AdLoaderFactory;
import ad.loader.AdOrientationUtil;
import ad.loader.AdSize;
import ad.loader.AdViewHolder2;
import ad.request.AdRequest;
import ad.request.data.AdEventData;
import ad.request.error.AdErrorFactory;
import ad.report.ReportConstants;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

/**
 * Serves as the loader's result callback and as the action listener of the chosen item;
 * bindInteraction registers it as the listener before the view is built.
 */
public class InterstitialAdImpl extends AdTypes.BaseAd implements AdLoader.AdItemsCallback, AdViewHolder2.AdActionListener {
    /**
     * Created on the first load that passes validation and reused by later loads; after destroy
     * clears it, the next load creates a new one.
     */
    public AdLoader        adLoader;
    /**
     * closeId, exposureId, loadId and renderId each hold the trace id last sent with one kind of
     * report; a report whose kind already used the current traceId makes a new traceId first.
     */
    public String          closeId;
    public String          exposureId;
    public String          loadId;
    /**
     * The first item of the last non-empty load result; null before that and after destroy, and
     * then the tracker URL getters return null.
     */
    public AdInteraction   interaction;
    public String          posId;
    public String          renderId;
    /**
     * Layout type that AdOrientationUtil gives for the requested, unsnapped size; sent with the
     * exposure, click and close reports and passed to createView.
     */
    public int             adType;
    /**
     * The request of the last load that got past the activity and placement checks; after a
     * successful load it holds the snapped width and height, and onBidWin passes it to bind.
     */
    public AdRequest       adData;
    public String          traceId;

    public InterstitialAdImpl() {
        super();
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
    }

    /**
     * Assumes the held interaction is an AdItemHolder; any other implementation fails the cast.
     */
    private String[] getClickUrls() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.interaction != null ? ((AdItemHolder)this.interaction).getClickTrackers() : null;
    }

    private String[] getImpressionUrls() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.interaction != null ? ((AdItemHolder)this.interaction).getImpressionTrackers() : null;
    }

    private int getAdType() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return this.adType;
    }

    /**
     * A null or empty result fails the load. Otherwise, unless the instance is destroyed, it keeps
     * items.get(0), signals loaded and sends the response report. The view is built later, in
     * onBidWin.
     */
    @Override
    public void onItemsLoaded(List<AdInteraction> items) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtils.appendAndLog(LogUtils.startMessage("[load] JadInterstitial load success, pid: "), this.mPlacementId);
        if ((items == null)  || (items.size() == 0)) {
            JadLogger.error("[load] JadInterstitial result ad is null ");
            if (this.adCallback != null) {
                this.adCallback.onAdFailed(this.mPlacementId);
            }
        } else {
            // Checked only for a non-empty result, so a destroyed instance still gets onAdFailed
            // for an empty one.
            if (this.isDestroyed) {
                return;
            }
            // only the first returned ad is used
            this.interaction = items.get(0);
            if (this.adCallback != null) {
                this.adCallback.onAdLoaded(this.mPlacementId);
            }
            this.reportRender();
        }
    }

    /**
     * Exposure, click and close are reported even after destroy. The render callbacks, by
     * contrast, return early once isDestroyed is set.
     */
    @Override
    public void onAdExposure(View views, AdEventData data) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        this.reportExposure();
        this.onInsExposure();
    }

    @Override
    public void onAdRenderSuccess(View views, AdEventData data) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        if (this.isDestroyed) {
            return;
        }
        this.onInsRenderSuccess(views);
    }

    @Override
    public void onAdClick(View views, AdEventData data) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        this.reportClick();
        this.onInsClicked();
    }

    /**
     * Clears only the loader and the item, so a later load builds a new loader and a late onBidWin
     * has no item to show.
     */
    @Override
    public void destroy(Activity activity) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtils.appendAndLog(LogUtils.startMessage("[load] JadInterstitial destroy, pid: "), this.mPlacementId);
        this.adLoader = null;
        this.interaction = null;
    }

    /**
     * If the current traceId was already used for a close, it first makes a new one. Example:
     * after loadAd, traceId is T1. The first close stores T1 and reports it. A second close finds
     * closeId equal to T1, so traceId becomes a new id T2, which is stored and reported.
     */
    public void reportClose() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (this.traceId.equals(this.closeId)) {
            this.traceId = IdGenerator.newId();
        }
        this.closeId = this.traceId;
        AdReporter.reportEvent(this.posId, this.closeId, this.mPlacementId, ReportConstants.AdTypeAn.AN, ReportConstants.AdScene.INTERSTITIAL, this.adType, ReportConstants.AdEventType.CLOSE);
    }

    /**
     * Uses the same id rotation with exposureId, then fires the item's impression tracker URLs
     * through TrackerHub; with no item held, the list passed is null.
     */
    public void reportExposure() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (this.traceId.equals(this.exposureId)) {
            this.traceId = IdGenerator.newId();
        }
        this.exposureId = this.traceId;
        AdReporter.reportExposure(this.posId, this.exposureId, this.mPlacementId, ReportConstants.AdTypeAn.AN, ReportConstants.AdScene.INTERSTITIAL, this.adType);
        TrackerHub.Holder.INSTANCE.track(this.getImpressionUrls());
    }

    /**
     * loadAd has just made a new traceId, so loadId normally differs and the request report
     * carries that new id.
     */
    public void reportLoad() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (this.traceId.equals(this.loadId)) {
            this.traceId = IdGenerator.newId();
        }
        this.loadId = this.traceId;
        AdReporter.reportRequest(this.posId, this.loadId, this.mPlacementId, ReportConstants.AdTypeAn.AN, ReportConstants.AdScene.INTERSTITIAL);
    }

    /**
     * Uses the same rotation with renderId; runs once for each non-empty load result that arrives
     * before destroy.
     */
    public void reportRender() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (this.traceId.equals(this.renderId)) {
            this.traceId = IdGenerator.newId();
        }
        this.renderId = this.traceId;
        AdReporter.reportResponse(this.posId, this.renderId, this.mPlacementId, ReportConstants.AdTypeAn.AN, ReportConstants.AdScene.INTERSTITIAL);
    }

    /**
     * The checks run in order: a null or finishing activity, an empty placement id, a width or
     * height of zero or less, then a size that AdSize.match cannot map. Each failure calls
     * onAdFailed and stops without touching the loader or traceId.
     */
    @Override
    public void loadAd(Activity activity, AdRequest data, AdStateCallback callBack) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The base call comes first; mPlacementId and adCallback, read below, are inherited
        // fields.
        super.loadAd(activity, data, callBack);
        JadLogger.debug("[load] JadInterstitial load ");
        if ((activity == null) || (activity.isFinishing())) {
            JadLogger.error("[load] JadInterstitial load failed, activity is empty");
            if (this.adCallback != null) {
                this.adCallback.onAdFailed(this.mPlacementId);
            }
        } else if (TextUtils.isEmpty(this.mPlacementId)) {
            JadLogger.error("[load] JadInterstitial PlacementId is empty");
            if (this.adCallback != null) {
                this.adCallback.onAdFailed(this.mPlacementId);
            }
        } else {
            this.adData = data;
            this.posId = data.getPosId();
            float height = data.getHeight();
            float width = data.getWidth();
            if ((height <= 0.0F) || (width <= 0.0F)) {
                JadLogger.error("[load] err JadInterstitial height or width (" + height + " , " + width + ")");
                if (this.adCallback != null) {
                    this.adCallback.onAdFailed(this.mPlacementId);
                }
            } else {
                AdSize adSize = AdSize.match(width, height);
                if (AdSize.ILLEGAL_SIZE == adSize) {
                    JadLogger.error("[load] JadInterstitial Ad Size is illegal");
                    if (this.adCallback != null) {
                        this.adCallback.onAdFailed(this.mPlacementId);
                    }
                } else {
                    // Writes the matched size into the caller's request, so the loader sees the
                    // snapped size while the width and height locals keep the requested size for
                    // resolveAdType.
                    data.setWidth(adSize.getWidth());
                    data.setHeight(adSize.getHeight());
                    if (this.adLoader == null) {
                        this.adLoader = AdLoaderFactory.Holder.INSTANCE.create(activity);
                    }
                    this.traceId = IdGenerator.newId();
                    // computed from the requested size, before it was adjusted above
                    this.adType = AdOrientationUtil.resolveAdType(width, height);
                    LogUtils.appendAndLog(LogUtils.startMessage("[load] JadInterstitial load ad, pid: "), this.mPlacementId);
                    // Passes the base class's getActivity(), not the activity argument checked
                    // above.
                    this.adLoader.loadAdItems(this.getActivity(), data, this);
                    this.reportLoad();
                }
            }
        }
    }

    /**
     * The error is logged in every case, but onAdFailed reaches the callback only while the
     * instance is not destroyed.
     */
    @Override
    public void onError(int code, String msg) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtils.appendAndLog(LogUtils.startMessage("[load] JadInterstitial load error, pid: ").append(this.mPlacementId).append(", code: ").append(code).append(", message: "), msg);
        if (this.isDestroyed) {
            return;
        }
        if (this.adCallback != null) {
            this.adCallback.onAdFailed(this.mPlacementId);
        }
    }

    /**
     * Uses the same rotation as reportClose and stores into closeId too. So a click followed by a
     * close under one traceId makes the close report use a new id. The event type AD tells this
     * report apart from CLOSE.
     */
    public void reportClick() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (this.traceId.equals(this.closeId)) {
            this.traceId = IdGenerator.newId();
        }
        this.closeId = this.traceId;
        AdReporter.reportEvent(this.posId, this.closeId, this.mPlacementId, ReportConstants.AdTypeAn.AN, ReportConstants.AdScene.INTERSTITIAL, this.adType, ReportConstants.AdEventType.AD);
        TrackerHub.Holder.INSTANCE.track(this.getClickUrls());
    }

    @Override
    public void onAdClose(View views, AdEventData data) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        this.reportClose();
        this.onInsClosed();
    }

    /**
     * Wraps the code and message in an error tagged with this class's canonical name; it is
     * dropped after destroy.
     */
    @Override
    public void onAdRenderFail(View views, AdEventData data, int code, String msg) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        if (this.isDestroyed) {
            return;
        }
        this.onInsRenderFailed(AdErrorFactory.create("Interstitial", InterstitialAdImpl.class.getCanonicalName(), code, msg));
    }

    /**
     * Sets this object as the listener of every item. An InterstitialListener is attached only
     * when getInteractionType returns 4; other types get no download listener.
     */
    private void bindInteraction(final AdInteraction interaction) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        interaction.setListener(this);
        if (interaction.getInteractionType() != 4) {
            return;
        }
        interaction.attach(new InterstitialListener(this));
    }

    /**
     * Signals load success even when no item is held. With an item it builds the view: a null view
     * fails render with code 0x66 and a null container with 101, and both go through
     * onInsRenderFailed.
     */
    @Override
    public void onBidWin() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtils.appendAndLog(LogUtils.startMessage("[load] JadInterstitial b & w, pid: "), this.mPlacementId);
        if (this.isDestroyed) {
            return;
        }
        this.onInsLoadSuccess();
        if (this.interaction != null) {
            this.bindInteraction(this.interaction);
            View display = this.interaction.createView(this.getActivity(), this.adType);
            if (display != null) {
                // The view must leave its current parent first, because an Android View can have
                // only one parent and addView would throw otherwise.
                ViewGroup parent = (ViewGroup)display.getParent();
                if (parent != null) {
                    parent.removeView(display);
                }
                FrameLayout adContainer = ((AdItemHolder)this.interaction).createContainer(this.getActivity());
                if (adContainer != null) {
                    adContainer.addView(display);
                    // The container takes the view's place in the old parent, added at the end.
                    // With no old parent the container stays unattached and only reaches the item
                    // through setView.
                    if (parent != null) {
                        parent.addView(adContainer);
                    }
                    this.interaction.setView(adContainer);
                    this.interaction.bind(this.getActivity(), this.adData);
                } else {
                    this.onInsRenderFailed(AdErrorFactory.create("Interstitial", InterstitialAdImpl.class.getCanonicalName(), 101, "Container null"));
                }
            } else {
                this.onInsRenderFailed(AdErrorFactory.create("Interstitial", InterstitialAdImpl.class.getCanonicalName(), 0x66, "ad null"));
            }
        }
    }

    /**
     * Only logs; a lost bid is neither reported nor signalled to the callback.
     */
    @Override
    public void onBidFail(String errCode) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtils.appendAndLog(LogUtils.startMessage("[load] JadInterstitial b fail, pid: "), this.mPlacementId);
        if (this.isDestroyed) {
            return;
        }
    }

    private void setAdType(int adType) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        this.adType = adType;
    }

    /**
     * Always returns null.
     */
    @Override
    public Object getAdInfo() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return null;
    }
}
