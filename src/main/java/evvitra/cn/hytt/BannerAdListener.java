/*
 * Relays HyAdX banner events to an Evvitra banner listener. On fill it reports response tracking,
 * tells the listener, swaps the returned view into the container and shows the banner. Show, click
 * and close are likewise sent to tracking and the listener, and request failures go to the owning
 * EvvitraHyViewUtils. All state (log tag, FLAG_AD, tracking beans, monitorEvent and the banner ad
 * instance) is read from that shared viewUtils.
 */
package evvitra.cn.hytt;

import android.view.View;
import android.view.ViewGroup;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * Forwards HyAdX banner callbacks to a EvvitraBannerViewListener and places the filled view into the
 * given container.
 */
class BannerAdListener implements HyAdXOpenBannerListener {
    /**
     * Shared owner; every callback reads its TAG, FLAG_AD, dataBean, dataBeanMobi, monitorEvent or
     * hyAdXOpenBannerAd.
     */
    final EvvitraHyViewUtils viewUtils;
    final EvvitraBannerViewListener listener;
    /**
     * The filled banner view replaces all children of this container.
     */
    final ViewGroup container;

    BannerAdListener(EvvitraHyViewUtils viewUtils, EvvitraBannerViewListener listener, ViewGroup container) {
        this.viewUtils = viewUtils;
        this.listener = listener;
        this.container = container;
    }

    //广告填充回调
    @Override
    public void a(int code, String message, View view) {
        AppUtil.log(viewUtils.TAG, "hyAdXOpenBannerAd onAdFill: " + message);
        if (viewUtils.dataBean != null) {
            // The mobi tracking list is null when there is no second bean; the first argument is
            // null here, while the click path passes monitorEvent.
            EvvitraMultUtils.submitMulADBehavior(null, viewUtils.dataBean.getResp_tracking(), viewUtils.dataBeanMobi == null ? null : viewUtils.dataBeanMobi.getResp_tracking());
        }
        if (listener != null) {
            // The fill callback carries no size, so -1 is passed for both size arguments.
            listener.onBannerRequestSuccess(viewUtils.FLAG_AD, -1, -1);
        }
        // Clearing first keeps a single banner in the container if a later fill arrives.
        container.removeAllViews();
        container.addView(view);
        // Relies on viewUtils.hyAdXOpenBannerAd already being assigned; getBannerView assigns it
        // before calling load.
        viewUtils.hyAdXOpenBannerAd.show();
    }

    //广告关闭回调
    @Override
    public void b(int code, String message) {
        AppUtil.log(viewUtils.TAG, "hyAdXOpenBannerAd onAdClose: " + message);
        if (listener != null) {
            listener.onBannerClose(viewUtils.FLAG_AD);
        }
    }


    //广告请求失败回调
    @Override
    public void c(int code, String message) {

        AppUtil.log(viewUtils.TAG, "hyAdXOpenBannerAd onAdFailed: " + message);

        // No listener call here; the failure code and message, with FLAG_AD, go to the owner's
        // getRequestFailedToNextAD.
        viewUtils.getRequestFailedToNextAD(viewUtils.FLAG_AD, code, message);

    }

    //广告展示回调
    @Override
    public void d(int code, String message) {
        AppUtil.log(viewUtils.TAG, "hyAdXOpenBannerAd onAdShow: " + message);
        if (viewUtils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, viewUtils.dataBean.getImp_tracking(), viewUtils.dataBeanMobi == null ? null : viewUtils.dataBeanMobi.getImp_tracking());
        }
        if (listener != null) {
            listener.onBannerShowSuccess(viewUtils.FLAG_AD);
        }
    }

    //广告点击回调
    @Override
    public void a(int code, String message) {
        AppUtil.log(viewUtils.TAG, "hyAdXOpenBannerAd onAdClick: " + message);
        if (viewUtils.dataBean != null) {
            // Only the click report passes monitorEvent; the fill and show reports pass null.
            EvvitraMultUtils.submitMulADBehavior(viewUtils.monitorEvent, viewUtils.dataBean.getClk_tracking(), viewUtils.dataBeanMobi == null ? null : viewUtils.dataBeanMobi.getClk_tracking());
        }
        if (listener != null) {
            listener.onBannerClicked(viewUtils.FLAG_AD);
        }
    }
}
