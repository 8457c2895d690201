/*
 * Adapts one ad slot of the ad SDK to EvvitraBaseViewManager, serving banner, interstitial and
 * splash requests. The constructor takes app and slot ids from reqData and builds adUnitId, the
 * key every callback passes to listeners. Each get method runs an EvvitraMultUtils readiness check
 * and submits request tracking. Banner and interstitial then build screen-width-sized
 * JadPlacementParams and give an SDK ad object a callback that reads this manager's
 * package-private fields. Splash posts a SplashRenderTask to the container instead.
 */
package cn.evvitra.evvitra_jd;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.ad.sdk.work.JadPlacementParams;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.ScreenUtils;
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

public class JdAdManager extends EvvitraBaseViewManager {
    /**
     * The fully qualified class name, which all three callbacks use as their log tag.
     */
    final String tag = JdAdManager.class.getName();
    public Activity activity;
    private String appId;
    String slotId;
    String adUnitId;
    private com.jd.ad.sdk.a.a.a_2 bannerAd;
    private com.jd.ad.sdk.a.c.a_2 spotAd;
    com.jd.ad.sdk.imp.splash.a_2 splashAd;
    /**
     * reqData may be null; appId and slotId then stay null, and every tracking call here and in
     * the callbacks is skipped.
     */
    MulAdData.DataBean reqData;
    MulAdData.DataBean respData;
    /**
     * Created once per manager and passed only with click tracking, so every click report from
     * this manager shares the same object.
     */
    MonitorEvent monitorEvent = new MonitorEvent();
    private EvvitraSplashViewListener splashListener;

    public boolean autoProceed = true;
    /**
     * SplashAdCallback sets rendered on render success and dismissed on close.
     */
    public boolean rendered = false;
    public boolean dismissed = false;
    private boolean loading = false;

    public JdAdManager(Activity activity, boolean autoProceed, MulAdData.DataBean reqData,
                       MulAdData.DataBean respData) {
        this.activity = activity;
        this.reqData = reqData;
        this.respData = respData;
        if (reqData != null) {
            this.appId = reqData.getAppid();
            this.slotId = reqData.getSlotid();
        }
        // When slotId is null, string concatenation yields the prefix followed by the text null.
        adUnitId = "JD_" + slotId;
    }

    /**
     * 创建Banner view
     */
    @Override
    public void getBannerView(ViewGroup viewGroup, int requestedWidth, int requestedHeight, EvvitraBannerViewListener listener) {
        // Returns before any tracking or SDK work when the shared check reports the banner cannot
        // be requested.
        if (EvvitraMultUtils.isBannerNotReady(reqData, activity, adUnitId, viewGroup, listener)) {
            return;
        }
        viewGroup.setOnTouchListener(new BannerTouchListener(this));
        if (reqData != null) {
            // Request tracking is sent before the SDK object is created, so it is recorded even if
            // loading later fails.
            EvvitraMultUtils.submitMulADBehavior(null, reqData.getReq_tracking()
                    , respData == null ? null : respData.getReq_tracking());
        }
        int screenWidth = ScreenUtils.getScreenWidthDip(activity);
        // Height is a quarter of the width in dip (150/600). A 360 dip screen gives 360*150/600 =
        // 90, and integer division drops any remainder.
        int height =  screenWidth * 150 / 600;
        JadPlacementParams param = new JadPlacementParams.a_2()
                .a(slotId)
                .a(screenWidth, height)
                .a(true)
                .a();
        // Kept in a field so the SDK object stays referenced after this method returns. The
        // callback receives the container so the rendered view can be placed in it.
        bannerAd = new com.jd.ad.sdk.a.a.a_2(activity, param, new BannerLoadCallback(this, listener,
                viewGroup));
        bannerAd.b();
    }

    @Override
    public void onResume() {
        // stub
    }

    @Override
    public void onPause() {
        // stub
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener splashViewListener) {

    }

    /**
     * 显示Banner
     */
    @Override
    public void showBannerView(ViewGroup batchBannerContainer, EvvitraSplashViewListener splashViewListener) {

    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener evvitraSpotViewListener) {
        // stub
    }

    /**
     * 插屏
     * @param width    the width
     * @param height   the height
     * @param listener EvvitraSpotViewListener
     */
    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener listener) {
        if (EvvitraMultUtils.isSpotNotReady(reqData, activity, adUnitId, listener)) {
            return;
        }
        if (reqData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, reqData.getReq_tracking()
                    , respData == null ? null : respData.getReq_tracking());
        }

        // The interstitial is screen width by two thirds of it: 360 dip gives 360 by 240. Each
        // call replaces spotAd and creates a new SpotAdCallback.
        int screenWidth = ScreenUtils.getScreenWidthDip(activity);
        JadPlacementParams splashParam = new JadPlacementParams.a_2()
                .a(slotId)
                .a(screenWidth, screenWidth * 2 / 3)
                .a(false)
                .a();
        spotAd = new com.jd.ad.sdk.a.c.a_2(activity, splashParam, new SpotAdCallback(this,listener));
        spotAd.b();
    }

    @Override
    public void showSpot(EvvitraSpotViewListener evvitraSpotViewListener) {
        // stub
    }

    /**
     * 开屏
     * @param container splashContainer
     * @param tvSkipBtn tvSkipBtn
     * @param width     the width
     * @param height    the height
     * @param listener  EvvitraSplashViewListener
     */
    @Override
    public void getSplash(ViewGroup container, TextView tvSkipBtn, int width, int height,
                           boolean autoNext, EvvitraSplashViewListener listener) {
        if (EvvitraMultUtils.isSplashNotReady(reqData, activity, adUnitId, container, listener)) {
            return;
        }
        // The same listener is also handed to SplashRenderTask, which its SplashAdCallback then
        // reads.
        splashListener = listener;
        container.setOnTouchListener(new SplashTouchListener(this));
        if (reqData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, reqData.getReq_tracking()
                    , respData == null ? null : respData.getReq_tracking());
        }
        // post queues the render task on the container's UI-thread message queue, so the SDK work
        // runs after getSplash returns.
        container.post(new SplashRenderTask(this, container,listener,tvSkipBtn));
    }

    @Override
    public void loadSplash(int width, int height, TextView tvSkipBtn,
                           Class<?> intentClass, boolean autoNext,
                           final EvvitraSplashViewListener listener) {

    }

    @Override
    public void showSplash(ViewGroup viewGroup) {
        // stub
    }

    /**
     * 信息流
     */
    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // stub
    }

    /**
     * 信息流自己渲染
     */
    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        // stub
    }

    /**
     * Get draw evvitra draw view.
     *
     * @param width     the width
     * @param height    the height
     * @param listener  EvvitraDrawViewListener
     */
    @Override
    public void getDraw(int width, int height, int loadMode, EvvitraDrawViewListener listener) {
        // stub
    }

    @Override
    public void loadContent(EvvitraContentViewListener listener) {
        // stub
    }
}
