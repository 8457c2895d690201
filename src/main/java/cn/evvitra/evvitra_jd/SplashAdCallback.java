/*
 * Handles splash ad events for one SplashRenderTask, reading the manager, skip TextView and
 * listener through that holder. Render success sets the manager's rendered flag, shows the skip
 * view and reports show success. A load or render failure hides the skip view and passes the
 * activity, code -1 and message to the inherited getSplashRequestFailedToNextAD. Request, exposure
 * and click events submit tracking from reqData and respData. Closing marks the manager dismissed
 * and may call next.
 */
package cn.evvitra.evvitra_jd;

import android.view.View;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;

class SplashAdCallback implements com.jd.ad.sdk.a.a_2 {
    /**
     * textView and listener read from the holder may be null, and each use checks them first.
     */
    final SplashRenderTask holder;

    SplashAdCallback(SplashRenderTask holder) {
        this.holder = holder;
    }

    /**
     * 开屏广告渲染成功
     */
    @Override
    public void a(View view) {
        AppUtil.log(holder.manager.tag, "onAdRenderSuccess");
        holder.manager.rendered = true;//是否渲染
        if (null != holder.textView) {
            // The skip view becomes visible only on render success; both failure paths set it to
            // GONE.
            holder.textView.setVisibility(View.VISIBLE);
        }
        if (holder.listener != null) {
            holder.listener.onSplashShowSuccess(holder.manager.adUnitId);
        }
    }

    /**
     * 开屏广告数据加载失败
     */
    @Override
    public void b(String msg) {
        AppUtil.log(holder.manager.tag, "onAdLoadFailed" + msg);
        if (null != holder.textView) {
            holder.textView.setVisibility(View.GONE);
        }
        holder.manager.getSplashRequestFailedToNextAD(holder.manager.activity,
                holder.manager.adUnitId, -1, msg);
    }

    /**
     * 开屏广告数据加载成功
     */
    @Override
    public void c() {
        AppUtil.log(holder.manager.tag, "onAdLoadSuccess");
        if (holder.manager.reqData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, holder.manager.reqData.getResp_tracking()
                    , holder.manager.respData == null ? null : holder.manager.respData.getResp_tracking());
        }
        if (holder.listener != null) {
            // The splash passes 0, 0 here, where the banner and interstitial callbacks pass -1.
            holder.listener.onSplashRequestSuccess(holder.manager.adUnitId, 0,
                    0);
        }
    }

    /**
     * 开屏广告点击
     */
    @Override
    public void onAdClicked() {
        AppUtil.log(holder.manager.tag, "onAdClicked");
        if (holder.manager.reqData != null) {
            // Clicks are the only splash event whose tracking carries the manager's monitorEvent.
            EvvitraMultUtils.submitMulADBehavior(holder.manager.monitorEvent, holder.manager.reqData.getClk_tracking()
                    , holder.manager.respData == null ? null : holder.manager.respData.getClk_tracking());
        }
        if (holder.listener != null) {
            holder.listener.onSplashClicked(holder.manager.adUnitId);
        }
    }

    /**
     * 开屏广告展示
     */
    @Override
    public void b() {
        AppUtil.log(holder.manager.tag, "onAdExposure Exposure Success");
        // Exposure sends impression tracking only and calls no listener method.
        if (holder.manager.reqData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, holder.manager.reqData.getImp_tracking()
                    , holder.manager.respData == null ? null : holder.manager.respData.getImp_tracking());
        }
    }

    /**
     * 开屏广告渲染失败
     */
    @Override
    public void a(String msg) {
        AppUtil.log(holder.manager.tag, "onAdRenderFailed");
        if (null != holder.textView) {
            holder.textView.setVisibility(View.GONE);
        }
        holder.manager.getSplashRequestFailedToNextAD(holder.manager.activity,
                holder.manager.adUnitId, -1, msg);
    }

    /**
     * 开屏广告关闭
     */
    @Override
    public void a() {
        AppUtil.log(holder.manager.tag, "onAdDismissed");
        // dismissed is set on every close, before the autoProceed check.
        holder.manager.dismissed = true;
        // onSplashClosed and next run only when autoProceed is true and a listener exists;
        // otherwise a close just sets the flag and logs.
        if (holder.manager.autoProceed) {
            if (holder.listener != null) {
                holder.listener.onSplashClosed(holder.manager.adUnitId);
                // next runs after onSplashClosed, so the listener hears of the close first.
                holder.manager.next(holder.manager.activity);
            }
        }
    }
}
