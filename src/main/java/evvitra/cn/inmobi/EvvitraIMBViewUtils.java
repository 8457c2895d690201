package evvitra.cn.inmobi;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.inmobi.R;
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

public class EvvitraIMBViewUtils extends EvvitraBaseViewManager {


    String logTag = EvvitraIMBViewUtils.class.getName();
    public Activity activity;
    private String slotId;
    private InMobiNative nativeAd;
    MulAdData.DataBean dataBean;
    MonitorEvent monitorEvent = new MonitorEvent();
    private boolean started = false;
    String placementKey;


    public EvvitraIMBViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
        // The SDK is started only when both activity and dataBean exist; otherwise slotId stays
        // null.
        if (activity != null && dataBean != null) {
            slotId = dataBean.getSlotid();
            InMobiSdk.init(activity, dataBean.getAppid());
        }
        // The debug log level is set even when the SDK was not started above.
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        // The key names this network in readiness checks, callbacks and fallbacks; it is
        // "IMB_null" when no slot id was set.
        placementKey = "IMB_" + slotId;
    }

    InMobiBanner bannerAd;

    @Override
    public void loadBannerView(int width, int height, final EvvitraSplashViewListener evvitraBannerViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup container, EvvitraSplashViewListener evvitraBannerViewListener) {

    }

    @Override
    public void getBannerView(final ViewGroup container, int width, int height, final EvvitraBannerViewListener evvitraBannerViewListener) {
        final boolean bannerNotReady = EvvitraMultUtils.isBannerNotReady(dataBean, activity, placementKey, container, evvitraBannerViewListener);
        if (bannerNotReady) {
            return;
        }
        // Returning false records the touch into monitorEvent without consuming it, so the banner
        // still receives the event.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EvvitraMultUtils.setMulTouch(event, monitorEvent);
                return false;
            }
        });
        // Without a slot id the method stops here, after the touch listener is already attached,
        // and no tracking is sent.
        if (this.slotId == null) return;
        bannerAd = new InMobiBanner(activity, Long.parseLong(slotId));
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        bannerAd.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        bannerAd.setListener(new InMobiBannerListener(EvvitraIMBViewUtils.this, evvitraBannerViewListener));
        // The size is set before the banner is added to the container.
        updateBannerLayout();
        // Clearing the container first leaves the banner as its only child.
        container.removeAllViews();
        container.addView(bannerAd);
        bannerAd.load();
    }

    InMobiInterstitial spotAd;

    @Override
    public void loadSpot(int width, int height, final EvvitraSpotViewListener infoFeedViewListener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotViewListener) {
    }

    @Override
    public void getSpot(int width, int height, final EvvitraSpotViewListener evvitraSpotViewListener) {
        final boolean spotNotReady = EvvitraMultUtils.isSpotNotReady(dataBean, activity, placementKey, evvitraSpotViewListener);
        if (spotNotReady) {
            return;
        }
        // slotId must parse as a long; a non-numeric value throws NumberFormatException before
        // tracking or load.
        spotAd = new InMobiInterstitial(activity,
                Long.parseLong(slotId),
                new InMobiSpotListener(this, evvitraSpotViewListener));
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        spotAd.load();
    }

    boolean splashDisplayed = false;
    LinearLayout fullscreenView;
    CountDownView countDownView;

    @Override
    public void loadSplash(int width, int height, TextView skipView, Class<?> cls, boolean defaultJump, EvvitraSplashViewListener evvitraSplashViewListen) {

    }

    @Override
    public void showSplash(final ViewGroup container) {

    }

    @Override
    public void getSplash(final ViewGroup container, TextView skipView, int width, int height, boolean defaultJump, final EvvitraSplashViewListener evvitraSplashViewListener) {
        final boolean splashNotReady = EvvitraMultUtils.isSplashNotReady(dataBean, activity, placementKey, container, evvitraSplashViewListener);
        if (splashNotReady) {
            return;
        }
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EvvitraMultUtils.setMulTouch(event, monitorEvent);
                return false;
            }
        });
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied when the view is added.
        final View view = LayoutInflater.from(activity).inflate(R.layout.evvitra_splash, null);
        container.addView(view);
        fullscreenView = view.findViewById(R.id.fullscreen_view);
        countDownView = view.findViewById(R.id.countDownView);
        // The countdown ending and a tap on the countdown view both close the splash with the
        // placement key.
        countDownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onFinishCount() {
                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashClosed(placementKey);
                }
                AppUtil.log(logTag, "SkipView.CountDownTimerListener b");
            }

            @Override
            public void onStartCount() {

            }
        });
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashClosed(placementKey);
                }
            }
        });
        // The native ad supplies the splash creative; InMobiNativeSplashListener reports its
        // events back through this instance.
        nativeAd = new InMobiNative(activity, Long.parseLong(slotId),
                new InMobiNativeSplashListener(this, evvitraSplashViewListener));
        nativeAd.setDownloaderEnabled(true);
        nativeAd.load();
        Log.e(logTag, "==onCreate load==");
        // Polls the splash state shortly after the native ad starts loading
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Built during construction, so it binds to the Looper of the thread that creates this object.
     * Delayed messages go to BannerHandlerCallback.
     */
    Handler handler = new Handler(new BannerHandlerCallback(EvvitraIMBViewUtils.this));

    @Override
    public void loadContent(EvvitraContentViewListener evvitraContentViewListener) {

    }

    @Override
    public void getDraw(int width, int height, int showCount, EvvitraDrawViewListener evvitraDrawViewListener) {

    }

    /**
     * Pending messages are cleared so the delayed splash poll cannot run after destroy. The banner
     * and spot ads are only dereferenced, not destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (bannerAd != null) {
            bannerAd = null;
        }
        if (spotAd != null) {
            spotAd = null;
        }

    }

    /**
     * Only the native and banner ads take pause and resume; the spot interstitial has no such call
     * here.
     */
    @Override
    public void onPause() {
        if (nativeAd != null) {
            nativeAd.pause();
        }
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void onResume() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener bAdStatusChangeListener) {
        // No ad of this kind here: hand on to the next network (an empty body stalled the list).
        getRequestFailedToNextAD(placementKey, 102, "暂无广告");
    }

    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener bAdStatusChangeListener) {
        // No ad of this kind here: hand on to the next network (an empty body stalled the list).
        getRequestFailedToNextAD(placementKey, 102, "暂无广告");
    }

    /**
     * Sizes the banner to 320 x 50 dp, centred in its parent. bannerAd must already be created, as
     * it is in getBannerView.
     */
    private void updateBannerLayout() {
        int width = toPixels(320);
        int height = toPixels(50);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerAd.setLayoutParams(params);
    }

    /**
     * Rounds dp times the screen density; at density 1.5, the 320 x 50 banner becomes 480 x 75
     * pixels.
     */
    private int toPixels(final int dips) {
        return Math.round(dips * activity.getResources().getDisplayMetrics().density);
    }
}
