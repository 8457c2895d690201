/*
 * Relays interstitial ad events from the SDK to the EvvitraSpotViewListener of the JdAdManager
 * that built it in getSpot. Both failure paths call the manager's inherited
 * getRequestFailedToNextAD with code -1 and the SDK message. Success events submit tracking from
 * reqData and respData and then notify the listener, which may be null. Unlike the banner, show
 * success is reported at render, and exposure sends impression tracking only.
 */
package cn.evvitra.evvitra_jd;

import android.view.View;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;

class SpotAdCallback implements com.jd.ad.sdk.a.a_2{
    SpotAdCallback(JdAdManager manager,
                   EvvitraSpotViewListener listener){
        this.manager = manager;
        this.listener = listener;
    }
    /**
     * All state comes from the manager; the listener is the only per-request object held here.
     */
    final JdAdManager manager;
    final EvvitraSpotViewListener listener;
    // 加载失败
    @Override
    public void b(String msg) {
        AppUtil.log(manager.tag, "InterstitialAd Load onAdLoadFailed " + msg);
        // Load failure uses code -1, the same code as render failure.
        manager.getRequestFailedToNextAD(manager.adUnitId,-1, msg);
    }

    // 展示成功
    @Override
    public void a(View view) {
        AppUtil.log(manager.tag, "InterstitialAd Render Success");
        if (listener!=null){
            // Show success fires on render success, not on exposure.
            listener.onSpotShowSuccess(manager.adUnitId);
        }
    }

    // 关闭
    @Override
    public void a() {
        AppUtil.log(manager.tag, "InterstitialAd Dismissed");
        if (listener!=null){
            listener.onSpotClosed(manager.adUnitId);
        }
    }


    // 加载成功
    @Override
    public void c() {
        AppUtil.log(manager.tag, "InterstitialAd Load Success");
        if (manager.reqData != null) {
            // Tracking is skipped when reqData is null; a missing respData is sent as null.
            EvvitraMultUtils.submitMulADBehavior(null, manager.reqData.getResp_tracking()
                    , manager.respData == null ? null : manager.respData.getResp_tracking());
        }
        if (listener!=null){
            // All three numeric arguments are -1.
            listener.onSpotRequestSuccess(manager.adUnitId,-1,
                    -1,-1);
        }
    }
    // 点击
    @Override
    public void onAdClicked() {
        AppUtil.log(manager.tag, "InterstitialAd Clicked");
        if (manager.reqData != null) {
            // Clicks are the only interstitial event whose tracking carries the manager's
            // monitorEvent.
            EvvitraMultUtils.submitMulADBehavior(manager.monitorEvent, manager.reqData.getClk_tracking()
                    , manager.respData == null ? null : manager.respData.getClk_tracking());
        }
        if (listener!=null){
           listener.onSpotClicked(manager.adUnitId);
        }
    }
    // 曝光
    @Override
    public void b() {
        AppUtil.log(manager.tag, "InterstitialAd  onAdExposure");
        // Sends impression tracking only; no listener method is called.
        if (manager.reqData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.reqData.getImp_tracking()
                    , manager.respData == null ? null : manager.respData.getImp_tracking());
        }
    }
    // 渲染失败
    @Override
    public void a(String msg) {
        AppUtil.log(manager.tag, "InterstitialAd Render Failed");
        // Routed exactly like a load failure, with code -1 and the SDK message.
        manager.getRequestFailedToNextAD(manager.adUnitId,-1, msg);
    }
}
