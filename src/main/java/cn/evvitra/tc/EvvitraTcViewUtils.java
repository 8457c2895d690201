package cn.evvitra.tc;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;

/**
 * The Meishu (tc) network's adapter. Its SDK is not in the program, so every request of it fails with
 * 102 and hands on to the next network of the list.
 */
public class EvvitraTcViewUtils extends EvvitraBaseViewManager {
    final Activity activity;
    final String slotKey;

    public EvvitraTcViewUtils(Activity activity, boolean isMammut, MulAdData.DataBean dataBean, MulAdData.DataBean backupDataBean) {
        this.activity = activity;
        this.slotKey = "TC_" + (dataBean == null ? null : dataBean.getSlotid());
    }

    private void unavailable() {
        getRequestFailedToNextAD(slotKey, 102, "Meishu (tc) SDK 未接入");
    }

    @Override
    public void getSplash(ViewGroup container, TextView skip, int width, int height, boolean autoJump, EvvitraSplashViewListener listener) {
        getSplashRequestFailedToNextAD(activity, slotKey, 102, "Meishu (tc) SDK 未接入");
    }

    @Override
    public void getBannerView(ViewGroup container, int width, int height, EvvitraBannerViewListener listener) {
        unavailable();
    }

    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener listener) {
        unavailable();
    }

    @Override
    public void getNative(int width, int count, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusListener) {
        unavailable();
    }

    @Override
    public void getDraw(int width, int adCount, int style, EvvitraDrawViewListener listener) {
        unavailable();
    }

    @Override
    public void loadContent(EvvitraContentViewListener listener) {
        unavailable();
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
