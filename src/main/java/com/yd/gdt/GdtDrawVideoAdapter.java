package com.yd.gdt;

import android.view.View;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewDrawVideoAdapter;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * GDT draw (feed) video: adCount express ads, rendered, handed to the host as views.
 */
public class GdtDrawVideoAdapter extends AdViewDrawVideoAdapter implements NativeExpressAD.NativeExpressADListener {
    private static final String TAG = "YdSDK-GDT-DrawVideo";
    private final List<NativeExpressADView> adViews = new ArrayList<>();

    public static void load(AdViewAdRegistry registry) {
        registry.registerClass("广点通_" + 12, GdtDrawVideoAdapter.class);
    }

    @Override
    public void handle() {
        LogcatUtil.d(TAG, "handle");
        if (!isConfigDataReady()) return;
        ReportHelper.getInstance().reportRequest(key, uuid, ration, adCount);
        new NativeExpressAD(activityRef.get(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adPlace.appId, adPlace.adPlaceId, this).loadAD(Math.max(adCount, 1));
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
            disposeError(new YdError(0, "无Draw视频广告"));
            return;
        }
        ReportHelper.getInstance().reportDisplay(key, uuid, ration);
        adViews.clear();
        adViews.addAll(list);
        List<View> views = new ArrayList<>();
        for (NativeExpressADView view : list) {
            view.render();
            views.add(view);
        }
        if (listener != null) listener.onAdViewLoaded(views);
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
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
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
        LogcatUtil.d(TAG, "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void destroy() {
        super.destroy();
        for (NativeExpressADView view : adViews) view.destroy();
        adViews.clear();
    }
}
