/*
 * Receives banner events from the ad SDK, logs each under the owning EvvitraBDViewUtils class
 * name, and turns them into calls on the app's banner listener plus tracking reports. It reads
 * placementKey, bannerAdView, dataBean and monitorEvent from the shared EvvitraBDViewUtils
 * instance at event time, so a value changed there is seen here. One example is dataBean cleared
 * by that instance's onDestroy. On failure it empties the container and hands control back to that
 * instance to try the next network.
 */
package evvitra.cn.baidu;

import android.view.ViewGroup;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * Forwards banner events from the SDK to evvitraBannerViewListener and reports tracking on show and
 * click.
 */
class BannerAdListener implements AdViewListener {

    final EvvitraBDViewUtils viewUtils;
    final EvvitraBannerViewListener evvitraBannerViewListener;
    /**
     * The view group the banner AdView was added to; it is emptied when the load fails.
     */
    final ViewGroup adContainer;

    BannerAdListener(EvvitraBDViewUtils viewUtils, EvvitraBannerViewListener evvitraBannerViewListener, ViewGroup adContainer) {
        this.viewUtils = viewUtils;
        this.evvitraBannerViewListener = evvitraBannerViewListener;
        this.adContainer = adContainer;
    }

    @Override
    public void a() {
        AppUtil.log(viewUtils.className, "onAdSwitch");
    }

    @Override
    public void b(JSONObject jsonObject) {
        AppUtil.log(viewUtils.className, "onAdClose" + jsonObject.toString());
        if (evvitraBannerViewListener != null) {
            evvitraBannerViewListener.onBannerClose(viewUtils.placementKey);
        }
    }

    @Override
    public void c(JSONObject jsonObject) {
        AppUtil.log(viewUtils.className, "onAdShow " + jsonObject.toString());
        if (evvitraBannerViewListener != null) {
            // Request success is only reported at show time, with the AdView's size as laid out at
            // that moment; a view not yet measured reports 0 by 0.
            evvitraBannerViewListener.onBannerRequestSuccess(viewUtils.placementKey, viewUtils.bannerAdView.getWidth(), viewUtils.bannerAdView.getHeight());
        }
        if (viewUtils.dataBean != null) {
            // Impression tracking, then response tracking, is submitted before onBannerShowSuccess
            // fires, so both listener callbacks come from this one event.
            EvvitraMultUtils.submitMulADBehavior(null, viewUtils.dataBean.getImp_tracking());
            EvvitraMultUtils.submitMulADBehavior(null, viewUtils.dataBean.getResp_tracking());
        }
        if (evvitraBannerViewListener != null) {
            evvitraBannerViewListener.onBannerShowSuccess(viewUtils.placementKey);
        }
    }

    @Override
    public void a(AdView adView) {
        AppUtil.log(viewUtils.className, "onAdReady " + adView);
    }

    @Override
    public void a(String reason) {
        AppUtil.log(viewUtils.className, viewUtils.placementKey + "onAdFailed " + reason);
        // The container is emptied before getRequestFailedToNextAD runs with code -1, so the
        // failed banner view is gone before the next network is asked for an ad.
        adContainer.removeAllViews();
        // 广告加载失败
        viewUtils.getRequestFailedToNextAD(viewUtils.placementKey, -1, reason);
    }

    @Override
    public void a(JSONObject jsonObject) {
        AppUtil.log(viewUtils.className, "onAdClick " + jsonObject.toString());
        // Click tracking is only sent when dataBean is set. Unlike show tracking,
        // this call passes the shared monitorEvent.
        if (viewUtils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(viewUtils.monitorEvent, viewUtils.dataBean.getClk_tracking());
        }
        if (evvitraBannerViewListener != null) {
            evvitraBannerViewListener.onBannerClicked(viewUtils.placementKey);
        }
    }
}
