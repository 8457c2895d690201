package com.yd.s2s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewInterstitialAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import android.app.Dialog;
import android.content.DialogInterface;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Own (S2S) interstitial: the first material, shown in a dialog on show().
 */
public class S2SInterstitialAdapter extends AdViewInterstitialAdapter implements S2SMaterials.Receiver, CommLayoutHelper.ViewListener {
    private static final String TAG = "YdSDK-S2S-Interstitial";
    private View adView;
    private Dialog dialog;

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("s2s_2", S2SInterstitialAdapter.class);
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (activityRef == null || activityRef.get() == null) {
            disposeError(new YdError("未能获取到上下文"));
            return;
        }
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        S2SMaterials.load(this, this);
    }

    @Override
    public void onNone(String error) {
        disposeError(new YdError(0, error));
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e(TAG, "disposeError, " + error);
        ReportHelper.getInstance().reportError(key, uuid, ration, "210" + error.getCode(), error.getMsg());
        onFailed();
    }

    @Override
    public void onMaterials(List<AdInfoPoJo> list) {
        if (isTimeout) return;
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        new CommLayoutHelper().viewManager(new WeakReference<Context>(activityRef.get()), key, list, 2, width, height, this);
    }

    @Override
    public void onViewCreated(View view) {
        adView = view;
        onYdAdSuccess();
    }

    @Override
    public void onAdClick(String clickUrl) {
        ReportHelper.getInstance().reportClick(key, uuid, ration);
        onYdAdClick(clickUrl);
    }

    @Override
    public void onFailed(String error) {
        disposeError(new YdError(0, error));
    }

    @Override
    public void show() {
        if (adView == null) {
            if (listener != null) listener.onAdFailed(new YdError("成功加载广告后再进行广告展示！"));
            return;
        }
        dialog = new Dialog(activityRef.get());
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        dialog.setContentView(adView);
        dialog.setOnDismissListener(new Closed(this));
        dialog.show();
        ReportHelper.getInstance().reportValidExposure(key, uuid, ration);
        if (listener != null) listener.onAdDisplay();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    static final class Closed implements DialogInterface.OnDismissListener {
        private final S2SInterstitialAdapter adapter;

        Closed(S2SInterstitialAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (adapter.listener != null) adapter.listener.onAdClosed();
        }
    }
}
