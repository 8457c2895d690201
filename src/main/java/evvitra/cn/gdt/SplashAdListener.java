package evvitra.cn.gdt;

import android.widget.TextView;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * GDT splash events. A dismissal while the activity is paused waits for onResume (splashPending);
 * no ad hands on to the next network, or to the target page at the end of the list.
 */
class SplashAdListener implements SplashADListener {
    final EvvitraGdtViewUtils utils;
    final EvvitraSplashViewListener listener;
    final TextView skipView;

    SplashAdListener(EvvitraGdtViewUtils utils, EvvitraSplashViewListener listener, TextView skipView) {
        this.utils = utils;
        this.listener = listener;
        this.skipView = skipView;
    }

    @Override
    public void onADPresent() {
        AppUtil.log(utils.logTag, "onADPresent");
        utils.splashReady = true;
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getResp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getResp_tracking());
        }
        if (listener != null) {
            listener.onSplashRequestSuccess(utils.slotKey, -1, -1);
        }
    }

    @Override
    public void onADExposure() {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.primaryData.getImp_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getImp_tracking());
        }
        if (listener != null) {
            listener.onSplashShowSuccess(utils.slotKey);
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (skipView != null) {
            skipView.setText("跳过 " + Math.round(millisUntilFinished / 1000f));
        }
    }

    @Override
    public void onADClicked() {
        if (utils.primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.primaryData.getClk_tracking(), utils.secondaryData == null ? null : utils.secondaryData.getClk_tracking());
        }
        if (listener != null) {
            listener.onSplashClicked(utils.slotKey);
        }
    }

    @Override
    public void onADDismissed() {
        AppUtil.log(utils.logTag, "onADDismissed resumed=" + utils.resumed);
        utils.splashPending = true;
        if (utils.resumed) {
            utils.splashPending = false;
            if (listener != null) {
                listener.onSplashClosed(utils.slotKey);
            }
            utils.next(utils.activity);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        AppUtil.log(utils.logTag, "onNoAD:" + adError.getErrorCode() + adError.getErrorMsg());
        utils.getSplashRequestFailedToNextAD(utils.activity, utils.slotKey, adError.getErrorCode(), adError.getErrorMsg());
    }
}
