/*
 * Loads GDT splash, banner, native express and interstitial ads for one app and slot id. Each get
 * method sets up its own request, and the splash, banner and spot methods also attach a touch
 * listener to the host container. Each request gets a listener object that forwards results to the
 * matching Evvitra callback. The created banner and interstitial are kept in fields so onDestroy
 * can release them. onResume uses the inherited resumed, splashShown and splashClosed flags so
 * that a splash close is reported only after the activity returns to the foreground.
 */
package evvitra.cn.game.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;

import evvitra.cn.game.showcheck.BaseSdkAd;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraGameNativeListener;

public class GdtGameAdapter extends BaseSdkAd {
    private final String tag = GdtGameAdapter.class.getName();
    MonitorEvent monitorEvent = new MonitorEvent();

    public GdtGameAdapter(Activity activity, String appId, String slotId) {
        this.activity = activity;
        this.appId = appId;
        this.slotId = slotId;
        // The placement key is the appId, so every forwarded event is keyed by it. With appId "A"
        // and slotId "S", listeners receive "A".
        this.placementKey = appId;
    }

    @Override
    public void getSplash(ViewGroup container, final EvvitraSplashViewListener listener) {
        container.setOnTouchListener(new GdtSplashTouchListener(this));
        // The splash is fetched and shown into the container in a single call.
        new SplashAD(activity, null, appId, slotId, new GdtSplashListener(this, listener), 0).fetchAndShowIn(container);
    }

    @Override
    public void getBannerView(ViewGroup container, EvvitraBannerViewListener listener) {
        Log.e(tag, "getBannerView+++++" + slotId + "+++" + appId);
        container.setOnTouchListener(new GdtBannerTouchListener(this));
        // The banner is kept in a field so onDestroy can destroy it, and it is added to the
        // container right after loadAD is called.
        bannerView = new UnifiedBannerView(activity, appId, slotId, new GdtBannerListener(this, listener));
        bannerView.loadAD();
        container.addView(bannerView);
    }

    @Override
    public void getNative(EvvitraGameNativeListener listener) {
        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, size, appId, slotId, new GdtNativeListener(this, listener));
        // Only one ad is requested, which fits GdtNativeListener, since it uses just the first
        // element of the loaded list.
        nativeExpressAD.loadAD(1);
    }

    private UnifiedBannerView bannerView;//广点通Banner
    UnifiedInterstitialAD interstitialAd;//广点通插全屏
    private NativeUnifiedADData nativeAd;//广点通原生

    @Override
    public void getSpot(ViewGroup container, final EvvitraSpotViewListener listener) {
        container.setOnTouchListener(new GdtSpotTouchListener(this));
        // The container is stored on the base class. The interstitial is kept in a package-visible
        // field that onDestroy closes and destroys.
        this.container = container;
        interstitialAd = new UnifiedInterstitialAD(activity, appId, slotId, new GdtSpotAdListener(this, listener));
        interstitialAd.loadAD();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (interstitialAd != null) {
            // The interstitial is closed before it is destroyed, and the field is then cleared so
            // a second onDestroy skips this step.
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onPause() {
        // Clearing resumed lets the next onResume run the splash-close check again.
        resumed = false;
    }

    @Override
    public void onResume() {
        if (nativeAd != null) {
            nativeAd.resume();
        }

        if (!resumed) {
            resumed = true;

            // A close is reported only when both splash flags are set and the activity is coming
            // back from a pause. For example, onPause followed by onResume, with splashShown and
            // splashClosed both true, calls onSplashClosed and notifySplashFinished. A further
            // onResume with no pause in between does nothing.
            if (splashShown && splashClosed) {
                if (splashListener != null) {
                    splashListener.onSplashClosed(placementKey);
                }
                notifySplashFinished();
            }
        }
    }
}
