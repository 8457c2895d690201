/*
 * Requests Baidu splash, banner and interstitial ads for one slot described by a
 * MulAdData.DataBean, and hands native requests straight to the next network. Each get method
 * first asks EvvitraMultUtils whether the request may go ahead. It then builds the SDK object with
 * a listener class that keeps a back-reference to this instance, submits request tracking and
 * starts the ad. Those listeners read package-private state here, such as className, placementKey,
 * dataBean, monitorEvent and bannerAdView, and call getRequestFailedToNextAD on failure. The
 * splash close is reported from onResume, driven by the resumed, splashShown and splashClosed
 * flags.
 */
package evvitra.cn.baidu;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.SplashAd;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 百度加载工具类
 */
public class EvvitraBDViewUtils extends EvvitraBaseViewManager {
    final String className = EvvitraBDViewUtils.class.getName();
    /**
     * One event object per instance, reused for every banner click report rather than created per
     * click.
     */
    MonitorEvent monitorEvent = new MonitorEvent();
    /**
     * Set by getBannerView; BannerAdListener reads its size when the banner shows, and onDestroy
     * destroys it.
     */
    AdView bannerAdView;
    MulAdData.DataBean dataBean;
    String appId;
    String slotId;
    String placementKey;

    private NativeResponse nativeResponse;
    private SplashAd splashAd;
    private BaiduNative baiduNative;
    InterstitialAd interstitialAd;

    public Activity activity;

    public EvvitraBDViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        this.activity = activity;
        // Static SDK settings, applied again every time an instance is built.
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_BLUE_THEME);
        AdSettings.setSupportHttps(true);
        this.dataBean = dataBean;
        if (dataBean != null) {
            appId = dataBean.getAppid();
            slotId = dataBean.getSlotid();
        }
        // Same key scheme as the video class: "B_" plus the slot id, or "B_null" when dataBean is
        // null.
        placementKey = "B_" + slotId;
    }


    @Override
    public void getSplash(final ViewGroup adContainer, TextView timeTV, int width, int height, boolean isPreload, final EvvitraSplashViewListener evvitraSplashViewListener) {
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, placementKey, adContainer, evvitraSplashViewListener)) {
            return;
        }
        // Stored before the SplashAd is built so that onResume can later report the close to this
        // listener.
        splashListener = evvitraSplashViewListener;
        adContainer.setOnTouchListener(new SplashTouchListener(this));
        SplashAdListener listener = new SplashAdListener(this, evvitraSplashViewListener, timeTV);
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        SplashAd.setAppSid(activity, appId);//设置app_id
        // No separate load call follows; the SplashAd is only constructed here, with the container
        // it draws into.
        splashAd = new SplashAd(activity, adContainer, listener, slotId, true);//创建开屏展示类

    }


    @Override
    public void getBannerView(ViewGroup bannerViewContainer, int width, int height, final EvvitraBannerViewListener evvitraBannerViewListener) {
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, placementKey, bannerViewContainer, evvitraBannerViewListener)) {
            return;
        }
        bannerViewContainer.setOnTouchListener(new BannerTouchListener(this));
        bannerAdView = new AdView(activity, slotId);

        /**
         * 设置联盟 ID
         */

        AdView.setAppSid(activity, appId);
        // The listener gets the container so a failed load can empty it; request tracking is sent
        // before the view joins the container.
        bannerAdView.setListener(new BannerAdListener(this, evvitraBannerViewListener, bannerViewContainer));
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        // 添加横幅广告视图到出图容器
        bannerViewContainer.addView(bannerAdView);
    }

    @Override
    public void getSpot(int width, int height, final EvvitraSpotViewListener evvitraSpotViewListener) {
        AppUtil.log(className, "getSpot");
        if (EvvitraMultUtils.isSpotNotReady(dataBean, activity, placementKey, evvitraSpotViewListener)) {
            return;
        }
        interstitialAd = new InterstitialAd(activity, slotId);
        interstitialAd.setListener(new BaiduSpotAdListener(this, evvitraSpotViewListener));
        InterstitialAd.setAppSid(activity, appId);//设置app_id
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        interstitialAd.loadAd();
    }

    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // No ad of this kind here: hand on to the next network (an empty body stalled the list).
        getRequestFailedToNextAD(placementKey, 102, "暂无广告");
    }


    /**
     * 自渲染展示
     */
    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // No ad of this kind here: hand on to the next network (an empty body stalled the list).
        getRequestFailedToNextAD(placementKey, 102, "暂无广告");
    }

    @Override
    public void getDraw(int width, int height, int drawNum, EvvitraDrawViewListener evvitraDrawViewListener) {

    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then each SDK object that was created is destroyed.
        // Clearing dataBean makes BannerAdListener skip any later tracking, since it checks
        // dataBean for null.
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (splashAd != null) {
            splashAd.destroy();
        }
        if (nativeResponse != null) {
            nativeResponse = null;
        }
        if (baiduNative != null) {
            baiduNative.destroy();
        }
        if (dataBean != null) {
            dataBean = null;
        }


    }

    @Override
    public void onPause() {
        // Marks the activity as paused so the next onResume knows that it follows a pause.
        resumed = false;
    }


    /**
     * Starts true, so an onResume with no pause before it does nothing.
     */
    public boolean resumed = true;
    /**
     * Within this class these two flags are only read, and splashClosed reset, in onResume.
     */
    public boolean splashShown = false;
    public boolean splashClosed = false;

    @Override
    public void onResume() {
        // Reports the close and calls next only on a resume that follows a pause, and only when
        // the splash was both shown and closed. The close flag is reset here, so this happens once
        // per close.
        if (!resumed) {
            resumed = true;
            // Example: with shown and closed both true, a pause then a resume reports the close
            // once and sets closed to false, so a second pause and resume reports nothing.
            if (splashShown && splashClosed) {
                splashClosed = false;
                if (splashListener != null) {
                    splashListener.onSplashClosed(placementKey);
                }
                next(activity);

            }
        }
    }

    private boolean initialized = false;
    /**
     * Kept from the last getSplash call; while it is null, onResume skips the close callback but
     * still calls next.
     */
    private EvvitraSplashViewListener splashListener;

    /**
     * = = = = = = = = =以下是聚合基类单独抽象出来方法= =  = = = = = = = =
     */

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener adContainerViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup bannerViewContainer, EvvitraSplashViewListener containerViewListener) {

    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener spotViewListener) {

    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotViewListener) {

    }

    @Override
    public void loadSplash(int width, int height, TextView timeTV, Class<?> cls, boolean isPreload, EvvitraSplashViewListener adContainerViewListener) {

    }

    @Override
    public void showSplash(ViewGroup adContainer) {

    }


    @Override
    public void loadContent(EvvitraContentViewListener evvitraContentViewListener) {

    }

}
