/*
 * Relays splash-ad callbacks to the splash manager singleton, the game page through sendJsEvent,
 * and analytics tagged with the captured adBean. It ends the splash through the activity's
 * finishSplash. Any request failure or show failure finishes the splash at once, but a close
 * finishes it only while splashContainer exists and is visible. Success callbacks leave the splash
 * in place, so it stays until the SDK reports a close or a failure.
 */
package evvitra.cn.game.game;

import android.view.View;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.reward.manager.EvvitraAdSplashManager;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

class SplashAdListener implements EvvitraSplashViewListener {
    final EvvitraGameActivity activity;
    final GameAdJavaBean adBean;

    SplashAdListener(EvvitraGameActivity activity, GameAdJavaBean adBean) {
        super();
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.adBean = adBean;
    }

    @Override
    public void onSplashClicked(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "onSplashClicked:");
        EvvitraAdSplashManager.init().onSplashClicked(adId);
        this.activity.sendJsEvent("onSplashClicked()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, this.adBean);
    }

    @Override
    public void onSplashClosed(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "onSplashClosed:");
        EvvitraAdSplashManager.init().onSplashClosed(adId);
        // A close while the container is null or not VISIBLE reaches only the manager. The page
        // gets no "onSplashClosed()" and finishSplash is not called.
        if (this.activity.splashContainer != null && this.activity.splashContainer.getVisibility() == View.VISIBLE) {
            this.activity.sendJsEvent("onSplashClosed()");
            this.activity.finishSplash();
        }
    }

    @Override
    public void onSplashRequestFailed(String adId, int code, String error) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "onSplashRequestFailed:adid=" + adId + "code=" + code + "message=" + error);
        EvvitraAdSplashManager.init().onSplashRequestFailed(adId, code, error);
        this.activity.sendJsEvent("onSplashRequestFailed()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, this.adBean);
        // finishSplash runs after the RESPONSE_FAIL submission, so the failure is recorded first.
        this.activity.finishSplash();
    }

    @Override
    public void onSplashRequestSuccess(String adId, int width, int height) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "onSplashRequestSuccess:");
        EvvitraAdSplashManager.init().onSplashRequestSuccess(adId, width, height);
        this.activity.sendJsEvent("onSplashRequestSuccess()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, this.adBean);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, this.adBean);
        // One success submits three events in order: RESPONSE, RESPONSE_SUCCESS and SHOW_AD.
        // Exposure is counted separately in onSplashShowSuccess.
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, this.adBean);
    }

    @Override
    public void onSplashShowFailed(String adId, int code, String error) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The log text and the page event both use the request-failed names, so neither the log
        // nor the script can tell a show failure from a request failure. Unlike a request failure,
        // this path submits no RESPONSE_FAIL.
        AppUtil.log("EvvitraGameActivity", "onSplashRequestFailed:adid=" + adId + "code=" + code + "message=" + error);
        EvvitraAdSplashManager.init().onSplashShowFailed(adId, code, error);
        this.activity.sendJsEvent("onSplashRequestFailed()");
        this.activity.finishSplash();
    }

    @Override
    public void onSplashShowSuccess(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "onSplashShowSuccess:");
        EvvitraAdSplashManager.init().onSplashShowSuccess(adId);
        this.activity.sendJsEvent("onSplashShowSuccess()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, this.adBean);
    }
}
