/*
 * Requests splash, banner, draw, native and interstitial express ads from the ad SDK for one slot
 * and routes each result to a type-specific load listener. The constructor reads the slot id and
 * creates the SDK client only when both a data bean and an activity exist. The prefix "T_" plus
 * the slot id tags every host callback. Each loader runs a readiness or null check, resolves
 * default sizes, fires request tracking and then loads; the listeners it creates read this
 * object's package-visible fields. A splash click sets pendingNext, which onResume turns into a
 * close callback and a move to the next ad.
 */
package evvitra.cn.tt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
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
 * 选择广告平台
 * 穿山甲SDK（开屏、插屏、Banner、原生（模板）、draw）
 * 穿山甲SDK（激励视频）（详见VlionTtVideoViewUtils）
 */
public class EvvitraTtViewUtils extends EvvitraBaseViewManager {

    /**
     * The package's listeners use this as their log tag as well.
     */
    final String logTag = EvvitraTtViewUtils.class.getName();
    //activity
    public Activity activity;
    //用于统计
    MonitorEvent monitorEvent = new MonitorEvent();
    //穿山甲广告请求
    private TTAdNative adNative;
    //开屏监听
    private EvvitraSplashViewListener splashListener;
    //穿山甲广告数据
    TTNativeExpressAd expressAd;
    //广告缓存前缀
    String cachePrefix;
    //dataBean
    MulAdData.DataBean dataBean;
    //广告id
    private String slotId;
    //开屏被点击，返回时关闭并进入下一个广告
    boolean pendingNext = false;
    //开屏展示是否已上报
    boolean showReported = false;

    public EvvitraTtViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.activity = activity;
        this.dataBean = dataBean;
        if (dataBean != null && this.activity != null) {
            slotId = dataBean.getSlotid();
            //穿山甲广告请求权限
            TTAdSdk.getAdManager().requestPermissionIfNecessary(this.activity.getApplication());
            adNative = TTAdSdk.getAdManager().createAdNative(this.activity);
        }

        // As in the video class, a missing data bean leaves slotId null and gives the prefix
        // "T_null".
        cachePrefix = "T_" + slotId;
    }


    //穿山甲开屏
    @Override
    public void getSplash(ViewGroup adContainer, TextView countDownTime,//布局，跳过按钮
                          final int width, final int height, boolean pageSchedule,//开屏广告的宽和高，是否进行页面调度
                          final EvvitraSplashViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, cachePrefix, adContainer, listener))
            return;
        //开屏监听
        splashListener = listener;
        // Cleared for each request, so a click on an earlier splash cannot close this one on
        // resume.
        pendingNext = false;
        adContainer.setOnTouchListener(new SplashTouchListener(this));
        //开屏广告请求
        int tempWidth = width;
        int tempHeight = height;
        // Positive sizes are passed in px, as setImageAcceptedSize takes them, and a zero or
        // negative value falls back to 1080 x 1920.
        if (width <= 0) {
            tempWidth = 1080;
        } else {
            tempWidth = width;
        }
        // A positive height is kept from its initial value; only a zero or negative height is
        // replaced.
        if (height <= 0) {
            tempHeight = 1920;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(tempWidth, tempHeight)
                .build();
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }

        // The third argument is the SDK's load timeout in milliseconds. The listener receives the
        // container and countdown view for display.
        adNative.loadSplashAd(adSlot, new SplashAdLoadListener(this, listener, adContainer, countDownTime), 2000);
    }


    /**
     * convert px to its equivalent dp
     * <p>
     * 将px转换为与之相等的dp
     */
    public int px2dip(float pxValue) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Divides by the display density and rounds half up by adding 0.5 before truncating. E.g.
        // 900 px at density 3.0 gives 300.5, which becomes 300. Without an activity the px value
        // is returned unconverted, only cut to an int.
        if (activity == null) {
            return (int) pxValue;
        } else {
            final float scale = activity.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        }
    }

    //穿山甲Banner
    @Override
    public void getBannerView(ViewGroup adContainer, int width,//播出的广告的宽和高
                              int height, final EvvitraBannerViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, cachePrefix, adContainer, listener))
            return;
        adContainer.setOnTouchListener(new BannerTouchListener(this));
        //请求广告内容
        int tempWidth = 600;
        int tempHeight = 150;
        if (width <= 0) {
            tempWidth = 600;
        } else {
            tempWidth = px2dip(width);
        }
        if (height <= 0) {
            tempHeight = 150;
        } else {
            tempHeight = px2dip(height);
        }
        // The same dp size is used for both the express view and the image, and exactly one ad is
        // requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(tempWidth, tempHeight)
                .setImageAcceptedSize(tempWidth, tempHeight)
                .build();
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        adNative.loadBannerExpressAd(adSlot, new BannerAdLoadListener(this, adContainer, listener));

    }

    //穿山甲draw
    @Override
    public void getDraw(int width, int height, int count, final EvvitraDrawViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Unlike the splash, banner, native and spot loaders, no readiness helper runs here. Only
        // a missing SDK client is checked, and that fails over with code 102.
        if (adNative == null) {
            getRequestFailedToNextAD(cachePrefix, 102, "暂无广告");
            return;
        }

        int tempWidth = width;
        int tempHeight = height;
        //宽或高无效时使用默认尺寸
        if (width <= 0 || height <= 0) {
            tempWidth = 1080;
            tempHeight = 1920;
        }
        // count goes to the SDK unchecked; the load listener wraps however many ads come back.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setExpressViewAcceptedSize(tempWidth, tempHeight)
                .setImageAcceptedSize(1080, 1920)
                .build();

        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        //模版广告
        adNative.loadExpressDrawFeedAd(adSlot, new DrawExpressLoadListener(this, listener));

    }

    //穿山甲原生（模板）广告
    @Override
    public void getNative(int width, int height, final EvvitraNativeViewListener listener,
                          final NativeAdStatusChangeListener changeListener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraMultUtils.isNativeNotReady(dataBean, activity, cachePrefix, listener))
            return;
        //请求广告内容
        int tempWidth = 640;

        // Unlike the width, the height is not converted to dp (320 when not positive) and only
        // reaches the image size.
        int tempHeight = height <= 0 ? 320 : height;
        if (width <= 0) {
            tempWidth = 640;
        } else {
            tempWidth = px2dip(width);
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //选择模板宽度，高度传0
                .setExpressViewAcceptedSize(tempWidth, 0)
                .setImageAcceptedSize(tempWidth, tempHeight)
                .build();

        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        //模版广告
        adNative.loadNativeExpressAd(adSlot, new NativeAdLoadListener(this, listener, changeListener));

    }

    //穿山甲原生自渲染广告（未实现）
    public void getNativeSelfRender(int width, int height, final EvvitraNativeViewListener listener,
                                    final NativeAdStatusChangeListener changeListener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        // No ad of this kind here: hand on to the next network (an empty body stalled the list).
        getRequestFailedToNextAD(cachePrefix, 102, "暂无广告");
    }

    //穿山甲插屏
    @Override
    public void getSpot(int width, int height,
                        final EvvitraSpotViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraMultUtils.isSpotNotReady(dataBean, activity, cachePrefix, listener))
            return;
        //请求广告内容
        int tempWidth = 640;

        // Sizes are worked out as in getNative, e.g. 1280 x 0 px at density 2.0 gives a 640 dp
        // template width and an image size of 640 x 320.
        int tempHeight = height <= 0 ? 320 : height;
        if (width <= 0) {
            tempWidth = 640;
        } else {
            tempWidth = px2dip(width);
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //选择模板宽度，高度传0
                .setExpressViewAcceptedSize(tempWidth, 0)
                .setImageAcceptedSize(tempWidth, tempHeight)
                .build();

        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        //模版广告
        adNative.loadInteractionExpressAd(adSlot, new SpotAdLoadListener(this, listener));

    }

    //穿山甲内容
    @Override
    public void loadContent(EvvitraContentViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();

    }

    //穿山甲splash
    @Override
    public void loadSplash(int width, int height, TextView countDownButton, Class<?> cls, boolean adapterHeight, EvvitraSplashViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();

    }


    //穿山甲加载banner
    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();

    }

    //穿山甲插屏加载
    @Override
    public void loadSpot(int width, int height, final EvvitraSpotViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();

    }

    //插屏展示
    @Override
    public void showSpot(EvvitraSpotViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();

    }

    /**
     * 对应activity的onResume
     */
    @Override
    public void onResume() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The flag is cleared before the callbacks, so a later onResume does not report the close
        // or advance a second time.
        if (pendingNext) {
            pendingNext = false;
            //开屏关闭回调
            if (splashListener != null) {
                splashListener.onSplashClosed(cachePrefix);
            }
            next(activity);
        }
    }

    /**
     * 对应activity的OnPause
     */
    @Override
    public void onPause() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();

    }

    /**
     * 对应activity的onDestroy
     */
    @Override
    public void onDestroy() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The base class cleanup runs before the express ad is destroyed.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * Attaches an interaction listener that holds this object, the ad, the container and the base
     * class's requestListener, then starts rendering. The listener is set before render() so that
     * render events reach it.
     */
    final void bindExpressAd(TTNativeExpressAd ttExpressAd, boolean isExpand,
                       ViewGroup container) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        // The host's listener of this request gets the render and click events.
        ttExpressAd.setExpressInteractionListener(new ExpressInteractionListener(this, ttExpressAd, container, requestListener));
        ttExpressAd.render();
    }

    @Override
    public void showSplash(ViewGroup adContainer) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();

    }

    //穿山甲展示banner
    @Override
    public void showBannerView(ViewGroup adContainer, EvvitraSplashViewListener listener) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();

    }


}
