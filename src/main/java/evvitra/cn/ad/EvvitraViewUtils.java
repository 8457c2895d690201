package evvitra.cn.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;

/**
 * The SDK's own ads ("vl" / "0" entries): the ad of the slot comes from the SDK server and is shown
 * as a plain view with its title; no ad from the server hands on to the next network.
 */
public class EvvitraViewUtils extends EvvitraBaseViewManager {
    final String logTag = EvvitraViewUtils.class.getSimpleName();
    final Activity activity;
    final MulAdData.DataBean dataBean;
    final MulAdData.DataBean backupDataBean;
    final String slotKey;
    final int scalingModel;
    final MonitorEvent monitorEvent = new MonitorEvent();
    private Dialog spotDialog;

    public EvvitraViewUtils(Activity activity, boolean isMammut, MulAdData.DataBean dataBean, MulAdData.DataBean backupDataBean, int scalingModel) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.backupDataBean = backupDataBean;
        this.scalingModel = scalingModel;
        this.slotKey = "V_" + (dataBean == null ? null : dataBean.getSlotid());
    }

    /** The ad's plain view; a click opens nothing but is tracked and reported by the caller. */
    TextView adView(OwnAdData.DataBean ad) {
        TextView view = new TextView(activity);
        view.setText(ad.getTitle());
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFB3E5FC);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        return view;
    }

    void track(int kind) {
        if (dataBean == null) {
            return;
        }
        switch (kind) {
            case 0:
                EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), backupDataBean == null ? null : backupDataBean.getReq_tracking());
                break;
            case 1:
                EvvitraMultUtils.submitMulADBehavior(null, dataBean.getResp_tracking(), backupDataBean == null ? null : backupDataBean.getResp_tracking());
                break;
            case 2:
                EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking(), backupDataBean == null ? null : backupDataBean.getImp_tracking());
                break;
            default:
                EvvitraMultUtils.submitMulADBehavior(monitorEvent, dataBean.getClk_tracking(), backupDataBean == null ? null : backupDataBean.getClk_tracking());
                break;
        }
    }

    private void load(int adType, OwnAdCallback callback) {
        track(0);
        EvvitraHttpUtil.loadOwnAd(activity, dataBean.getSlotid(), adType, OwnAdData.class, callback);
    }

    @Override
    public void getSplash(ViewGroup container, TextView skip, int width, int height, boolean autoJump, EvvitraSplashViewListener listener) {
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, slotKey, container, listener)) {
            return;
        }
        load(2, new OwnAdCallback(this, OwnAdCallback.SPLASH, container, skip, listener));
    }

    @Override
    public void getBannerView(ViewGroup container, int width, int height, EvvitraBannerViewListener listener) {
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, slotKey, container, listener)) {
            return;
        }
        load(0, new OwnAdCallback(this, OwnAdCallback.BANNER, container, null, listener));
    }

    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener listener) {
        if (EvvitraMultUtils.isSpotNotReady(dataBean, activity, slotKey, listener)) {
            return;
        }
        load(1, new OwnAdCallback(this, OwnAdCallback.SPOT, null, null, listener));
    }

    @Override
    public void getNative(int width, int count, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusListener) {
        if (EvvitraMultUtils.isNativeNotReady(dataBean, activity, slotKey, listener)) {
            return;
        }
        load(3, new OwnAdCallback(this, OwnAdCallback.NATIVE, null, null, listener));
    }

    void showSpot(View view) {
        spotDialog = new Dialog(activity);
        spotDialog.setContentView(view);
        spotDialog.show();
    }

    @Override
    public void onDestroy() {
        if (spotDialog != null) {
            spotDialog.dismiss();
            spotDialog = null;
        }
    }

    @Override
    public void getDraw(int width, int adCount, int style, EvvitraDrawViewListener listener) {
        getRequestFailedToNextAD(slotKey, 102, "暂无广告");
    }

    @Override
    public void loadContent(EvvitraContentViewListener listener) {
        getRequestFailedToNextAD(slotKey, 102, "暂无广告");
    }

    @Override
    public void showSplash(ViewGroup container) {
    }

    @Override
    public void loadSplash(int width, int height, TextView skip, Class<?> cls, boolean isSupportDeepLink, EvvitraSplashViewListener listener) {
    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener listener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener listener) {
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener listener) {
    }

    @Override
    public void showBannerView(ViewGroup container, EvvitraSplashViewListener listener) {
    }
}
