/*
 * Relays spot-ad callbacks to the spot manager singleton, the game page through sendJsEvent, and
 * analytics tagged with the captured adBean. Request success counts RESPONSE, RESPONSE_SUCCESS and
 * SHOW_AD, and show success counts EXPOSURE_AD. A click counts CLICK_AD and a request failure
 * counts RESPONSE_FAIL. Close and show failure are only forwarded to the manager and the page.
 */
package evvitra.cn.game.game;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.reward.manager.EvvitraAdSpotManager;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * The activity and adBean are fixed per instance, so every analytics event from one listener is
 * attributed to the same ad request.
 */
class SpotAdListener implements EvvitraSpotViewListener {
    final EvvitraGameActivity activity;
    final GameAdJavaBean adBean;

    SpotAdListener(EvvitraGameActivity activity, GameAdJavaBean adBean) {
        super();
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.adBean = adBean;
    }

    @Override
    public void onSpotClicked(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "SpotonSpotClicked: adId:" + adId);
        EvvitraAdSpotManager.init().onSpotClicked(adId);
        this.activity.sendJsEvent("onSpotClicked()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, this.adBean);
    }

    @Override
    public void onSpotClosed(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "SpotonSpotClosed: adId:" + adId);
        EvvitraAdSpotManager.init().onSpotClosed(adId);
        this.activity.sendJsEvent("onSpotClosed()");
    }

    @Override
    public void onSpotRequestFailed(String adId, int code, String message) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "SpotonRequestFailed: adId:" + adId + "," + code + "," + message);
        // The page is sent "onSpotShowFailed()" for a request failure too, so the script sees one
        // event for both kinds of failure. Here it is sent before the manager is told.
        this.activity.sendJsEvent("onSpotShowFailed()");
        EvvitraAdSpotManager.init().onSpotRequestFailed(adId, code, message);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, this.adBean);

    }

    @Override
    public void onSpotRequestSuccess(String adId, int type, int width, int height) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only adId, type and width are logged; height reaches the manager but not the log.
        AppUtil.log("EvvitraGameActivity", "SpotonRequestSuccess: adId:" + adId + "," + type + "," + width);

        EvvitraAdSpotManager.init().onSpotRequestSuccess(adId, type, width, height);
        this.activity.sendJsEvent("onSpotRequestSuccess()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, this.adBean);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, this.adBean);
        // SHOW_AD is counted as soon as the request succeeds. EXPOSURE_AD follows only if
        // onSpotShowSuccess is called later.
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, this.adBean);
    }

    @Override
    public void onSpotShowFailed(String adId, int code, String message) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "SpotonShowFailed: adId:" + adId + "," + code + "," + message);
        EvvitraAdSpotManager.init().onSpotShowFailed(adId, code, message);
        // Show failure reaches the manager and the page but submits nothing to analytics, unlike
        // request failure.
        this.activity.sendJsEvent("onSpotShowFailed()");
    }

    @Override
    public void onSpotShowSuccess(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "SpotonShowSuccess: adId:" + adId);
        // The page is notified before the manager here, as in onSpotRequestFailed. The other
        // callbacks notify the manager first.
        this.activity.sendJsEvent("onSpotShowSuccess()");
        EvvitraAdSpotManager.init().onSpotShowSuccess(adId);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, this.adBean);
    }
}
