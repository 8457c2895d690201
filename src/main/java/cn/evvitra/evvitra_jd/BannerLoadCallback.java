/*
 * Receives the ad SDK's banner events for one JdAdManager request and turns them into tracking
 * reports, view placement and EvvitraBannerViewListener calls. getBannerView builds it with the
 * caller's listener and container. Each event reads the manager's shared state: tag for logs,
 * adUnitId for listener calls, reqData and respData for tracking lists, and monitorEvent for
 * clicks. Request success is reported on load, the view is placed on render, and show success
 * waits for exposure.
 */
package cn.evvitra.evvitra_jd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * banner广告加载回调
 */
class BannerLoadCallback implements com.jd.ad.sdk.a.a_2 {

    BannerLoadCallback(JdAdManager manager,
                       EvvitraBannerViewListener listener,
                       ViewGroup container) {
        this.manager = manager;
        this.listener = listener;
        this.container = container;
    }

    /**
     * listener may be null and is checked before every call, while container is used without a
     * check.
     */
    final EvvitraBannerViewListener listener;
    final ViewGroup container;
    final JdAdManager manager;

    /**
     * Banner广告数据加载失败
     */
    @Override
    public void b(String msg) {
        // A load failure goes to the inherited getRequestFailedToNextAD with code -1 and the SDK
        // message; no listener method is called here.
        manager.getRequestFailedToNextAD(manager.adUnitId, -1, msg);
    }

    /**
     * Banner广告渲染失败
     */
    @Override
    public void a(String msg) {
        AppUtil.log(manager.tag, "onAdRenderFailed:" + msg);
        // Uses the same code, -1, as a load failure, so only the log line and message tell the two
        // apart.
        manager.getRequestFailedToNextAD(manager.adUnitId, -1, msg);
    }

    /**
     * Banner广告渲染成功
     */
    @Override
    public void a(View view) {
        AppUtil.log(manager.tag, "BannerAd Render Success");
        try {
            // A View can have only one parent, and adding one that is still attached elsewhere
            // throws IllegalStateException, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Clears earlier content so a new banner replaces the previous one instead of stacking
            // on it.
            container.removeAllViews();
            // The CENTER_IN_PARENT rule centers the wrap-content banner only when container is a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(view, params);
        } catch (Exception e) {
            // A failure while placing the view is only logged; neither the listener nor the
            // failure handler is called.
            AppUtil.log(manager.tag, "Exception:" + e.getMessage());
        }
    }

    /**
     * Banner广告关闭按钮点击事件
     */
    @Override
    public void a() {
        AppUtil.log(manager.tag, "onADClosed+++");
        if (listener != null) {
            listener.onBannerClose(manager.adUnitId);
        }
    }

    /**
     * Banner广告点击
     */
    @Override
    public void onAdClicked() {
        AppUtil.log(manager.tag, "onADClicked+++");
        // With reqData null no tracking is sent at all; respData is optional and passed as null
        // when absent.
        if (manager.reqData != null) {
            EvvitraMultUtils.submitMulADBehavior(manager.monitorEvent, manager.reqData.getClk_tracking()
                    , manager.respData == null ? null : manager.respData.getClk_tracking());
        }
        if (listener != null) {
            listener.onBannerClicked(manager.adUnitId);
        }
    }

    /**
     * Banner 广告曝光
     */
    @Override
    public void b() {
        AppUtil.log(manager.tag, "onADExposure+++");
        if (manager.reqData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.reqData.getImp_tracking()
                    , manager.respData == null ? null : manager.respData.getImp_tracking());
        }
        if (listener != null) {
            // Show success is reported at exposure, not at render, so a rendered banner that is
            // never exposed gets no show callback.
            listener.onBannerShowSuccess(manager.adUnitId);
        }
    }

    /**
     * banner广告数据加载成功 准备渲染
     */
    @Override
    public void c() {
        AppUtil.log(manager.tag, "JDBannerAd Load Success");
        if (manager.reqData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, manager.reqData.getResp_tracking()
                    , manager.respData == null ? null : manager.respData.getResp_tracking());
        }
        if (listener != null) {
            listener.onBannerRequestSuccess(manager.adUnitId, -1,
                    -1);
        }
    }

}
