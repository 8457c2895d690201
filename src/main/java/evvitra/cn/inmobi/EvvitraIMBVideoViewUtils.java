/*
 * Offers an InMobi interstitial as a rewarded-video source. The constructor starts the SDK from
 * dataBean and builds a placement key. initEvvitraMulVideoView runs the shared readiness check,
 * reports request tracking and starts the load. isReady and onShow depend on the interstitial
 * built there, and onDestroy drops it.
 */
package evvitra.cn.inmobi;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class EvvitraIMBVideoViewUtils extends EvvitraVideoBaseManager {

    private Activity activity;
    String logTag = EvvitraIMBVideoViewUtils.class.getName();
    private String slotId;
    MulAdData.DataBean dataBean;
    InMobiInterstitial interstitial;
    String placementKey;

    @SuppressLint("MissingPermission")
    public EvvitraIMBVideoViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
        if (dataBean != null) {
            String appid = dataBean.getAppid();
            slotId = dataBean.getSlotid();
            //初始化SDK
            InMobiSdk.init(activity, appid);
        }
        // With a null dataBean, slotId stays null and the key becomes "IMB_null".
        placementKey = "IMB_" + slotId;
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener evvitraRewardViewListener) {
        boolean videoNotReady = EvvitraMultUtils.isVideoNotReady(dataBean, activity, placementKey, evvitraRewardViewListener);
        // When the shared check reports the video as not ready, no interstitial is created, so
        // isReady stays false.
        if (videoNotReady) {
            return;
        }
        // slotId must parse as a long; a non-numeric slot id throws NumberFormatException before
        // anything loads.
        interstitial = new InMobiInterstitial(activity, Long.parseLong(slotId),
                new InMobiRewardVideoListener(EvvitraIMBVideoViewUtils.this, evvitraRewardViewListener));
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        // Request tracking is sent before the load starts, so it is reported even if the load
        // later fails.
        interstitial.load();
    }

    @Override
    public boolean isReady() {
        // False before initEvvitraMulVideoView has built an interstitial and after onDestroy.
        if (interstitial != null) {
            AppUtil.log(logTag, "isReady: " + interstitial.isReady());
            return interstitial.isReady();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped; later isReady calls return false and onShow takes the
        // fallback.
        if (interstitial != null) {
            interstitial = null;
        }
    }

    @Override
    public void onShow() {
        if (interstitial != null) {
            interstitial.show();
        } else {
            // Without an interstitial, the placement key goes to the base class's failure
            // handling.
            getPlayFailedToNextAD(placementKey);
        }
    }

    /**
     * Pause and resume forward nothing to the interstitial.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
