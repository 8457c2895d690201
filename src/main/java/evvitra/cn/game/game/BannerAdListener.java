/*
 * Relays banner-ad callbacks to three places in a fixed order: the banner manager singleton, the
 * game page through sendJsEvent, and the analytics submitter, which gets the adBean captured at
 * construction. Each callback logs under the activity's tag first, except request success, which
 * logs after notifying the manager. Close and show failure submit no analytics event, so only
 * request outcomes, clicks and exposures are counted.
 */
package evvitra.cn.game.game;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.reward.manager.EvvitraAdBannerManager;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * One instance serves one banner request, and the activity and adBean never change, so every event
 * it reports is attributed to that same ad description.
 */
class BannerAdListener implements EvvitraBannerViewListener {
    final EvvitraGameActivity activity;
    final GameAdJavaBean adBean;

    BannerAdListener(EvvitraGameActivity activity, GameAdJavaBean adBean) {
        super();
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.adBean = adBean;
    }

    @Override
    public void onBannerClicked(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "BanneronBannerClicked: adId:" + adId);
        EvvitraAdBannerManager.init().onBannerClicked(adId);
        // The page receives a fixed call string with no arguments, so the adId is not passed to
        // the script.
        this.activity.sendJsEvent("onBannerClicked()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, this.adBean);
    }

    @Override
    public void onBannerClose(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "BanneronBannerClose: adId:" + adId);
        EvvitraAdBannerManager.init().onBannerClose(adId);
        this.activity.sendJsEvent("onBannerClose()");
    }

    @Override
    public void onBannerRequestFailed(String adId, int code, String message) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The code and message reach only the log and the manager, so the page gets no detail
        // about the failure.
        AppUtil.log("EvvitraGameActivity", "BanneronRequestFailed: adId:" + adId + "," + code + " : " + message);
        EvvitraAdBannerManager.init().onBannerRequestFailed(adId, code, message);
        // The page is told "onBannerShowFailed()" here as well, so to the script a failed request
        // and a failed show look the same.
        this.activity.sendJsEvent("onBannerShowFailed()");
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, this.adBean);
    }

    @Override
    public void onBannerRequestSuccess(String adId, int width, int height) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        EvvitraAdBannerManager.init().onBannerRequestSuccess(adId, width, height);
        AppUtil.log("EvvitraGameActivity", "BanneronRequestSuccess: adId:" + adId + "," + width + "," + height);
        this.activity.sendJsEvent("onBannerRequestSuccess()");
        // One success submits three events in this order: RESPONSE, then RESPONSE_SUCCESS, then
        // SHOW_AD. A loaded banner is therefore counted as shown before onBannerShowSuccess
        // reports the exposure.
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, this.adBean);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, this.adBean);
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, this.adBean);
    }

    @Override
    public void onBannerShowFailed(String adId, int code, String message) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "BanneronShowFailed: adId:" + adId + "," + code + "," + message);
        EvvitraAdBannerManager.init().onBannerShowFailed(adId, code, message);
        this.activity.sendJsEvent("onBannerShowFailed()");
    }

    @Override
    public void onBannerShowSuccess(String adId) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log("EvvitraGameActivity", "BanneronShowSuccess: adId:" + adId);
        EvvitraAdBannerManager.init().onBannerShowSuccess(adId);
        this.activity.sendJsEvent("onBannerShowSuccess()");
        // Exposure is counted only here, once the banner has actually been shown. A request that
        // loads but is never shown records SHOW_AD without EXPOSURE_AD.
        EvvitraGameUtil.submitEvent(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, this.adBean);
    }
}
