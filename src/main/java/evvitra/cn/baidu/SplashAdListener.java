package evvitra.cn.baidu;

import android.widget.TextView;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

/**
 * Baidu splash events. A dismissal while the activity is paused waits for onResume
 * (splashShown and splashClosed); a failure hands on to the next network.
 */
class SplashAdListener implements com.baidu.mobads.SplashAdListener {
    final EvvitraBDViewUtils utils;
    final EvvitraSplashViewListener listener;
    final TextView timeView;

    SplashAdListener(EvvitraBDViewUtils utils, EvvitraSplashViewListener listener, TextView timeView) {
        this.utils = utils;
        this.listener = listener;
        this.timeView = timeView;
    }

    @Override
    public void onAdPresent() {
        utils.splashShown = true;
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getResp_tracking());
            EvvitraMultUtils.submitMulADBehavior(null, utils.dataBean.getImp_tracking());
        }
        if (listener != null) {
            listener.onSplashRequestSuccess(utils.placementKey, -1, -1);
            listener.onSplashShowSuccess(utils.placementKey);
        }
    }

    @Override
    public void onAdDismissed() {
        AppUtil.log(utils.className, "onAdDismissed resumed=" + utils.resumed);
        utils.splashClosed = true;
        if (utils.resumed) {
            // Reported now, so a later onResume does not report it again.
            utils.splashClosed = false;
            if (listener != null) {
                listener.onSplashClosed(utils.placementKey);
            }
            utils.next(utils.activity);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        utils.getSplashRequestFailedToNextAD(utils.activity, utils.placementKey, -1, reason);
    }

    @Override
    public void onAdClick() {
        if (utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(utils.monitorEvent, utils.dataBean.getClk_tracking());
        }
        if (listener != null) {
            listener.onSplashClicked(utils.placementKey);
        }
    }
}
