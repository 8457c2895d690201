/*
 * Drives a splash ad slot through the qq.e SplashAD and reports each stage through ReportHelper.
 * handle() starts fetchAndShowIn on viewGroup with this object as listener. The present, exposure,
 * click and no-ad callbacks then report with the shared key, uuid and ration and call the base
 * class's success, click and failure hooks, while the dismissal, load and tick callbacks only log.
 */
package com.yd.gdt;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewSpreadAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

public class GdtSpreadAdapter extends AdViewSpreadAdapter implements SplashADListener{


    /**
     * Registers the adapter as "广点通_7"; a missing SplashAD class throws ClassNotFoundException,
     * which is printed and leaves the adapter unregistered.
     */
    public static void load(AdViewAdRegistry registry) {
        LogcatUtil.d("YdSDK-GDT-Spread", "load");
        try {
            if (Class.forName("com.qq.e.ads.splash.SplashAD") != null) {
                registry.registerClass("广点通_" + networkType(), GdtSpreadAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    private static int networkType() {
        return 7;
    }

    @Override
    protected void disposeError(YdError e) {
        LogcatUtil.e("YdSDK-GDT-Spread", "disposeError, " + e.toString());
        // Uses the same "201" prefix, so code 4011 becomes "2014011", before onFailed hands
        // control back to the base class.
        ReportHelper.getInstance().reportError(key, uuid, ration, "201" + e.getCode(), e.getMsg());
        onFailed();
    }

    @Override
    public void handle() {
        LogcatUtil.d("YdSDK-GDT-Spread", "handle");
        // Returns without any report when the base config is not ready; otherwise one request is
        // reported before the fetch.
        if (!isConfigDataReady()) return;
        ReportHelper.getInstance().reportRequest(key, uuid, ration, 1);
        // skipView is passed from the base class as it stands; no default is created here, unlike
        // in the screen adapter.
        new SplashAD(activityRef.get(), skipView, adPlace.appId, adPlace.adPlaceId, this, 0).fetchAndShowIn(viewGroup);
    }

    @Override
    public void onADClicked() {
        LogcatUtil.d("YdSDK-GDT-Spread", "onADClicked");
        ReportHelper.getInstance().reportClick(key, uuid, ration);
        onYdAdClick("");
    }

    @Override
    public void onADDismissed() {
        LogcatUtil.d("YdSDK-GDT-Spread", "onADDismissed");
    }

    @Override
    public void onADExposure() {
        LogcatUtil.d("YdSDK-GDT-Spread", "onADExposure");
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        LogcatUtil.d("YdSDK-GDT-Spread", "onADLoaded:" + expireTimestamp);
    }

    @Override
    public void onADPresent() {
        LogcatUtil.d("YdSDK-GDT-Spread", "onADPresent");
        // Once timed out, a late presentation reports nothing and success is not signalled.
        if (isTimeout) return;
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        onYdAdSuccess();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        LogcatUtil.d("YdSDK-GDT-Spread", "onADTick:" + millisUntilFinished);
    }

    @Override
    public void onNoAD(AdError adError) {
        disposeError(new YdError(adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void requestTimeout() {
        LogcatUtil.d("YdSDK-GDT-Spread", "requestTimeout");
        // Reports the fixed timeout error code only when a ration is set; no base timeout handling
        // is invoked here.
        if (ration != null)
            ReportHelper.getInstance().reportError(key, uuid, ration, "2017423", "拉取广告时间超时");
    }
}
