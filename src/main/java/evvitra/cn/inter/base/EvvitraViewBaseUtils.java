/*
 * Declares the calls for requesting and displaying splash, spot, content, native, draw and banner
 * ads, alongside resume, pause and destroy hooks. Every request method is void, so each result
 * comes back through the listener passed in. Splash, spot and banner each offer a one-shot get
 * call plus a separate load and show pair. In each pair, load takes the sizing arguments and show
 * takes only a container or listener.
 */
package evvitra.cn.inter.base;

import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

public interface EvvitraViewBaseUtils {
    void onResume();
    void onPause();
    void onDestroy();

    /******************************************SplashAD******************************************/
    void showSplash(ViewGroup container);

    /**
     * Takes both the container and the skip TextView together with the size, so a single call both
     * requests and places the splash.
     */
    void getSplash(ViewGroup container, TextView skip, int width, int height, boolean isSupportDeepLink, EvvitraSplashViewListener splashAdListener);

    void loadSplash(int width, int height, TextView skip, Class<?> cls, boolean isSupportDeepLink, EvvitraSplashViewListener splashAdListener);

    /******************************************SpotAD******************************************/

    void getSpot(int width, int height, EvvitraSpotViewListener mEvvitraSPOTAdListener);

    /**
     * Load half of the spot pair; on success onSpotRequestSuccess reports the width, the height
     * and an ecpm value.
     */
    void loadSpot(int width, int height, EvvitraSpotViewListener mEvvitraSPOTAdListener);

    /**
     * Takes no size arguments, unlike getSpot and loadSpot; only the listener is passed again.
     */
    void showSpot(EvvitraSpotViewListener mEvvitraSPOTAdListener);

    /******************************************ContentAD******************************************/
    void loadContent(EvvitraContentViewListener evvitraCONTAdListener);

    /******************************************NativeAD******************************************/

    void getNative(int width, int count, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener evvitraADStatusListener);

    /******************************************DrawAD******************************************/

    void getDraw(int width, int adCount, int style, EvvitraDrawViewListener evvitraDrawViewListener);

    /******************************************BannerAD******************************************/
    void getBannerView(ViewGroup mViewGroup, int width, int height, EvvitraBannerViewListener evvitraBannerViewListener);

    /**
     * The banner load and show calls take a EvvitraSplashViewListener, unlike getBannerView, so
     * their results come through the splash callbacks.
     */
    void loadBannerView(int width, int height, EvvitraSplashViewListener evvitraSplashViewListener);

    void showBannerView(ViewGroup mViewGroup, EvvitraSplashViewListener evvitraSplashViewListener);

}
