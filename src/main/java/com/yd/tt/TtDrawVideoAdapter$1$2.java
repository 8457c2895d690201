package com.yd.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yd.base.rest.ReportHelper;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.util.Collections;
import java.util.List;

/**
 * Collects each rendered draw ad's view into the batch's list; when every ad of the batch has
 * finished rendering the rendered views go to the listener and the request counts as answered;
 * if none rendered, the request fails.
 */
class TtDrawVideoAdapter$1$2 implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TtDrawVideoAdapter$1 parent;
    final List<View> models;
    final List<TTNativeExpressAd> ads;

    TtDrawVideoAdapter$1$2(TtDrawVideoAdapter$1 parent, List<View> models, List<TTNativeExpressAd> ads) {
        this.parent = parent;
        this.models = models;
        this.ads = ads;
    }

    @Override
    public void onAdClicked(View view, int type) {
        TtDrawVideoAdapter adapter = parent.parent;
        ReportHelper.getInstance().reportClick(TtDrawVideoAdapter.getKey(adapter), TtDrawVideoAdapter.getUuid(adapter),
                TtDrawVideoAdapter.getRation(adapter));
        TtDrawVideoAdapter.onYdAdClick(adapter, "");
    }

    @Override
    public void onAdShow(View view, int type) {
        TtDrawVideoAdapter adapter = parent.parent;
        ReportHelper.getInstance().reportValidExposure(TtDrawVideoAdapter.getKey(adapter), TtDrawVideoAdapter.getUuid(adapter),
                TtDrawVideoAdapter.getRation(adapter));
        if (TtDrawVideoAdapter.getListener(adapter) != null) {
            TtDrawVideoAdapter.getListener(adapter).onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogcatUtil.d("YdSDK-TT-DrawVideo", "onRenderFail: " + code + " " + msg);
        onRenderSuccess(null, 0, 0);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        models.add(view);
        if (models.size() < ads.size()) {
            return;
        }
        TtDrawVideoAdapter adapter = parent.parent;
        models.removeAll(Collections.singleton(null));
        if (models.isEmpty()) {
            adapter.disposeError(new YdError(110, "render fail"));
            return;
        }
        if (TtDrawVideoAdapter.getListener(adapter) != null) {
            TtDrawVideoAdapter.getListener(adapter).onAdViewLoaded(models);
        }
        TtDrawVideoAdapter.onYdAdSuccess(adapter);
    }
}
