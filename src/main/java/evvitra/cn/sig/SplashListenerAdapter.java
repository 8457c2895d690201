/*
 * Receives the WindAds splash callbacks for an EvvitraSigViewUtils, logs each one through
 * AppUtil.log under that object's TAG, and passes it on to the caller's listener together with
 * tracking. Showing on screen counts as both request success and show success, so response and
 * impression tracking are both sent at that point. A failure to present hands control to
 * getSplashRequestFailedToNextAD.
 */
package evvitra.cn.sig;

import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * Maps WindAds splash callbacks onto EvvitraSplashViewListener. Reported ids are slotKey + secondId.
 */
class SplashListenerAdapter implements WindSplashADListener {
    /**
     * activity, slotKey, secondId and the tracking data are read from here each time a callback
     * arrives.
     */
    final EvvitraSigViewUtils utils;
    final EvvitraSplashViewListener listener;

    SplashListenerAdapter(EvvitraSigViewUtils utils, EvvitraSplashViewListener listener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.utils = utils;
        this.listener = listener;
    }

    //开屏展示失败
    @Override
    public void a(WindAdError windAdError, String s) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(utils.TAG, "onSplashAdFailToPresent:" + windAdError.getErrorCode() + "+++" + windAdError.getMessage());
        // Unlike the other callbacks, this one passes slotKey without secondId, along with the
        // activity and the error's code and message. The SDK's id s is not used.
        utils.getSplashRequestFailedToNextAD(utils.activity, utils.slotKey, windAdError.getErrorCode(), windAdError.getMessage());
    }

    //开屏成功展现
    @Override
    public void b() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(utils.TAG, "onSplashAdSuccessPresentScreen:");
        if (listener != null) {
            // Request success is reported here, at presentation, and is followed by
            // onSplashShowSuccess with the same id. The two -1 values are passed as they are.
            listener.onSplashRequestSuccess(utils.slotKey + utils.secondId, -1, -1);
        }
        if (listener != null) {
            listener.onSplashShowSuccess(utils.slotKey + utils.secondId);
        }

        // 成功请求广告并成功展示
        if (utils.primaryData != null) {
            // Response tracking goes out before impression tracking. Both use null backup URLs
            // when there is no backupData.
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getResp_tracking(), utils.backupData == null ? null : utils.backupData.getResp_tracking());
        }

        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getImp_tracking(), utils.backupData == null ? null : utils.backupData.getImp_tracking());
        }

    }


    //撤屏 广告被关闭的时候回调这里
    @Override
    public void c() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(utils.TAG, "onSplashClosed:");
        // Closing sends no tracking and is only reported to the listener.
        if (listener != null) {
            listener.onSplashClosed(utils.slotKey + utils.secondId);
        }
    }


    //点击事件
    @Override
    public void a() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(utils.TAG, "onSplashAdClicked:");
        // Click tracking is sent before the listener hears of the click.
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getClk_tracking(), utils.backupData == null ? null : utils.backupData.getClk_tracking());
        }
        if (listener != null) {
            listener.onSplashClicked(utils.slotKey + utils.secondId);
        }
    }
}
