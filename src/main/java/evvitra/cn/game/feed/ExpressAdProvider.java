/*
 * Requests template ads from the ad SDK in four formats: splash, banner, interstitial and native.
 * The constructor creates the SDK's ad loader from the activity. Each get method sizes an AdSlot
 * for its format and passes it to that loader along with a listener object that receives this
 * provider. Those listeners read and write this class's package-visible fields: log tag, ad id,
 * shown flag, banner and splash listeners, and the pending-splash flag. onResume closes a splash
 * that is still pending, and onDestroy drops the loader and destroys the stored express ad.
 */
package evvitra.cn.game.feed;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.showcheck.BaseSdkAd;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraGameNativeListener;

/**
 * 穿山甲模板广告：开屏、横幅、插屏、原生
 */
public class ExpressAdProvider extends BaseSdkAd {

    /**
     * Created only when the constructor gets a non-null activity; the get methods call it
     * unchecked, and onDestroy sets it to null, so no load may be requested after onDestroy.
     */
    private TTAdNative adNative;
    /**
     * Fully qualified class name, used as the log tag by every listener class here.
     */
    final String logTag = ExpressAdProvider.class.getName();
    //广告类型-插屏广告
    @Override
    public void getSpot(ViewGroup adContainer, final EvvitraSpotViewListener listener) {
        // Falls back to 640x320 when either dimension is zero or negative; for example, width 640
        // with height 0 resets both values.
        if (imageWidth <= 0 || imageHeight <= 0) {
            imageWidth = 640;
            imageHeight = 320;
        }
        //构建AdSlot
        AdSlot build = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(pxToDp(activity, adContainer.getWidth()), 0)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        //加载插屏广告
        adNative.loadInteractionExpressAd(build, new InteractionAdListener2(this, listener));
    }

    /**
     * Express ad released by onDestroy; this class itself never assigns it.
     */
    TTNativeExpressAd expressAd;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader reference is dropped after the base class cleanup; the destroy call on the
        // express ad is the only SDK release made here.
        if (adNative != null) {
            adNative = null;
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * @param csjCodeId 穿山甲广告位ID
     */
    public ExpressAdProvider(Activity activity, String csjCodeId) {
        this.activity = activity;
        if (this.activity != null) {
            codeId = csjCodeId;
            //获取TTAdManager对象
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            // Asks for the SDK's permissions on the activity before the loader is created.
            ttAdManager.requestPermissionIfNecessary(activity);
            adNative = ttAdManager.createAdNative(activity);
        }
        // The ad id is set even when the activity is null, so callbacks can still report the code
        // id.
        adId = csjCodeId;
    }

    @Override
    public void onResume() {
        // While a splash is marked pending, returning to the foreground sends the splash listener
        // a close event and then runs finishSplash.
        if (splashPending) {
            if (splashListener != null) {
                splashListener.onSplashClosed(adId);
            }
            finishSplash();
        }
    }

    @Override
    public void onPause() {
    }

    /**
     * 加载开屏广告
     */
    @Override
    public void getSplash(final ViewGroup container, final EvvitraSplashViewListener listener) {
        //保存开屏初始化接口回调监听
        splashListener = listener;
        // Clears the pending flag so each new splash request starts from a known state.
        splashPending = false;

        touchView.setOnTouchListener(new SplashTouchListener(this));

        // Splash falls back to 1080x1920 when either dimension is unset or not positive.
        if (imageWidth <= 0 || imageHeight <= 0) {
            imageWidth = 1080;
            imageHeight = 1920;
        }
        //创建AdSlot请求...
        AdSlot build = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        // The last argument is the load timeout in milliseconds, 2000 ms here.
        adNative.loadSplashAd(build, new SplashAdListener(this), 2000);
    }

    @Override
    public void getBannerView(final ViewGroup bannerContainer, final EvvitraBannerViewListener bannerViewListener) {
        // Kept on the provider as well as passed to the banner holder.
        bannerListener = bannerViewListener;
        if (imageWidth <= 0 || imageHeight <= 0) {
            imageWidth = 600;
            imageHeight = 150;
        }
        // Container width converted from pixels to dp; for example, 1080 px at density 3.0 gives
        // 360 dp, while a container not yet laid out has width 0 and yields 0.
        int width = pxToDp(activity, bannerContainer.getWidth());
        AppUtil.log(logTag, "getBannerView:" + (bannerContainer == null) + "++width:" + bannerContainer.getWidth() + "++height" + bannerContainer.getHeight());
        //构建AdSlot请求....
        AdSlot build = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        //请求广告
        adNative.loadBannerExpressAd(build, new BannerAdHolder(this, bannerContainer, bannerViewListener));
    }

    /**
     * 加载原生模板广告
     */
    @Override
    public void getNative( EvvitraGameNativeListener listener) {
        if (imageWidth <= 0 || imageHeight <= 0) {
            imageWidth = 640;
            imageHeight = 320;
        }
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // Screen width in pixels. The slot subtracts 100 px before conversion, so 1080 px at
        // density 2.75 gives 980 / 2.75 + 0.5 = 356.86, truncated to 356 dp.
        int w = defaultDisplay.getWidth();
        //adslot->构造...
        AdSlot build = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(pxToDp(activity, w - 100), 0)
                .setImageAcceptedSize(640, 320)
                .build();
        // The load listener gets this provider and the game's native listener, and later reaches
        // both through its fields.
        adNative.loadNativeExpressAd(build, new NativeLoadListener(this, listener));
    }

    /**
     * With result true, it reads the ad's filter words and returns early if there are none;
     * nothing is registered on that path. With result false, it attaches a dislike callback bound
     * to the activity and the given container.
     */
    final void setupDislike(TTNativeExpressAd ad, boolean result, ViewGroup adContainer) {
        if (result) {
            List<FilterWord> filterWords = ad.getFilterWords();
            if (filterWords == null || filterWords.isEmpty()) {
                return;
            }
        } else {
            ad.setDislikeCallback(activity, new DislikeListener(this, adContainer));
        }
    }

    /**
     * Rounds to the nearest dp by adding 0.5 before truncation: 300 px at density 2.0 gives 150.5,
     * stored as 150, and 301 px gives 151.0, stored as 151.
     */
    public static int pxToDp(Context context, float px) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * Cleared by each splash request; while it is true, onResume closes the splash.
     */
    boolean splashPending = false;
    EvvitraBannerViewListener bannerListener;
    MonitorEvent monitorEvent = new MonitorEvent();
}
