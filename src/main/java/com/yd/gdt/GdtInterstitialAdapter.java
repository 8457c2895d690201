package com.yd.gdt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewInterstitialAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.util.List;

/**
 * GDT interstitial: one express ad, shown in a dialog over the host's screen; closing the dialog
 * closes the ad.
 */
public class GdtInterstitialAdapter extends AdViewInterstitialAdapter
        implements NativeExpressAD.NativeExpressADListener, DialogInterface.OnDismissListener {
    private static final String TAG = "YdSDK-GDT-Interstitial";
    private NativeExpressADView adView;
    private Dialog dialog;

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("广点通_" + 2, GdtInterstitialAdapter.class);
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) return;
        ReportHelper.getInstance().reportRequest(key, uuid, ration, 1);
        new NativeExpressAD(activityRef.get(), new ADSize(300, 300), adPlace.appId, adPlace.adPlaceId, this).loadAD(1);
    }

    @Override
    public void show() {
        if (adView == null || activityRef == null || activityRef.get() == null) {
            if (listener != null) listener.onAdFailed(new YdError("成功加载广告后再进行广告展示！"));
            return;
        }
        if (dialog != null && dialog.isShowing()) return;
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        dialog = new Dialog(activityRef.get());
        dialog.setContentView(adView);
        dialog.setOnDismissListener(this);
        dialog.show();
        adView.render();
        if (listener != null) listener.onAdDisplay();
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (listener != null) listener.onAdClosed();
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "201" + error.getCode(), error.getMsg());
        onFailed();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (isTimeout) {
            if (list != null) for (NativeExpressADView view : list) view.destroy();
            return;
        }
        if (list == null || list.isEmpty()) {
            disposeError(new YdError(0, "无插屏广告"));
            return;
        }
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        adView = list.get(0);
        onYdAdSuccess();
    }

    @Override
    public void onNoAD(AdError error) {
        disposeError(new YdError(error.getErrorCode(), error.getErrorMsg()));
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        ReportHelper.getInstance().reportClick(key, uuid, ration);
        onYdAdClick("");
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void destroy() {
        super.destroy();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (adView != null) adView.destroy();
    }
}
