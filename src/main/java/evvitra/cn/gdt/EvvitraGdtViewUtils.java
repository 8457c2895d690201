/*
 * Loads GDT banner, native express, self-render native, splash and interstitial ads for one slot
 * whose app and slot ids come from primaryData. The banner, native express, splash and
 * interstitial loaders all follow the same order. First an EvvitraMultUtils readiness check may
 * end the call. Then the SDK object is created with a listener that receives this instance,
 * request tracking from both data beans is submitted, and the load starts. The public splash flags
 * and resumed let onResume finish a splash close that was left pending while the activity was
 * paused. onDestroy releases the banner and interstitial objects after the base class cleanup.
 */
package evvitra.cn.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTADManager;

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

public class EvvitraGdtViewUtils extends EvvitraBaseViewManager {

    final String logTag = EvvitraGdtViewUtils.class.getName();
    public Activity activity;
    private String appId;
    String slotId;
    private UnifiedBannerView bannerView;
    UnifiedInterstitialAD interstitialAD;
    MonitorEvent monitorEvent = new MonitorEvent();
    /**
     * True until onPause; onResume uses it so that only the first resume after a pause acts.
     */
    public boolean resumed = true;
    public boolean splashReady = false;
    /**
     * splashReady and splashPending are public and only read or cleared in this class; both must
     * be true for onResume to close the splash.
     */
    public boolean splashPending = false;
    boolean splashSkipped = false;
    /**
     * G_ plus slotId, so a missing primaryAd yields G_null; used as the key for the readiness
     * checks and for onSplashClosed.
     */
    String slotKey;
    private EvvitraSplashViewListener splashListener;
    private NativeUnifiedAD nativeUnifiedAD;
    NativeUnifiedADData nativeAdData;
    MulAdData.DataBean primaryData;
    MulAdData.DataBean secondaryData;
    /** Set once the self-render ad's impression was tracked, so it is tracked once. */
    boolean isNativeExposure = false;

    public EvvitraGdtViewUtils(Activity activity, boolean isAdRequest, MulAdData.DataBean primaryAd, MulAdData.DataBean secondaryAd) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.primaryData = primaryAd;
        this.secondaryData = secondaryAd;
        if (primaryAd != null) {
            this.appId = primaryAd.getAppid();
            this.slotId = primaryAd.getSlotid();
            // Initialised only when a primary bean is given; otherwise appId and slotId stay null.
            GDTADManager.getInstance().initWith(this.activity, appId);
        }
        slotKey = "G_" + slotId;
    }

    @Override
    public void getBannerView(final ViewGroup container, int containerWidth, int containerHeight, final EvvitraBannerViewListener bannerViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // On a true result the method returns before any view, listener or tracking is created.
        if (EvvitraMultUtils.isBannerNotReady(primaryData, activity, slotKey, container, bannerViewListener))
            return;
        // Touches on the container go to BannerTouchListener, which is handed this instance.
        container.setOnTouchListener(new BannerTouchListener(this));
        // Kept in a field so that onDestroy can destroy it.
        bannerView = new UnifiedBannerView(activity, slotId, new GdtBannerListener(this, bannerViewListener));
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        bannerView.loadAD();//发起拉取广告
        // Added right after loadAD, so the view already sits in the container while the SDK loads.
        container.addView(bannerView);
    }

    @Override
    public void getNative(final int containerWidth, final int containerHeight, final EvvitraNativeViewListener evvitraNativeViewListener, final NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraMultUtils.isNativeNotReady(primaryData, activity, slotKey, evvitraNativeViewListener))
            return;
        // The express ad is sized by the SDK constants for full width and automatic height.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, slotId, new NativeExpressAdListener(this, evvitraNativeViewListener));
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        // Requests a single ad; its events go to NativeExpressAdListener together with this
        // instance.
        nativeExpressAD.loadAD(1);
    }

    /**
     * Sets a call-to-action label on a Button or TextView from the ad's app state and leaves any
     * other view unchanged. Button is tested first because Button extends TextView; both branches
     * set the same text, so type only records which cast succeeded.
     */
    public static void updateAdAction(View btn, NativeUnifiedADData ad) {
        if (0 != 0) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Button button = null;
        TextView textView = null;
        int type = 0;
        if (btn instanceof Button) {//如果是button
            button = (Button) btn;
            type = 1;
        } else if (btn instanceof TextView) {//如果是textview
            textView = (TextView) btn;
            type = 2;
        } else {
            return;
        }
        // Non-app ads stop here with the browse label, whatever getAppStatus would return.
        if (!ad.isAppAd()) {//判断是否是应用类广告
            if (type == 1) {
                button.setText("浏览");//不是则显示浏览
            } else if (type == 2) {
                textView.setText("浏览");//不是则显示浏览
            }
            return;
        }
        // Unlisted states fall to default and also show the browse label; state 4 with a progress
        // of 37 shows 37%.
        switch (ad.getAppStatus()) {
            case 0:
                if (type == 1) {
                    button.setText("下载");//下载未安装应用显示下载
                } else if (type == 2) {
                    textView.setText("下载");//下载未安装应用显示下载
                }
                break;
            case 1:
                if (type == 1) {
                    button.setText("启动");//下载完成显示启动
                } else if (type == 2) {
                    textView.setText("启动");//下载完成显示启动
                }
                break;
            case 2:
                if (type == 1) {
                    button.setText("更新");//更新按钮显示更新
                } else if (type == 2) {
                    textView.setText("更新");//更新按钮显示更新
                }
                break;
            case 4:
                if (type == 1) {
                    button.setText(ad.getProgress() + "%");//下载中显示下载进度
                } else if (type == 2) {
                    textView.setText(ad.getProgress() + "%");//下载中显示下载进度
                }
                break;
            case 8:
                if (type == 1) {
                    button.setText("安装");//安装显示
                } else if (type == 2) {
                    textView.setText("安装");//安装显示
                }
                break;
            case 16:
                if (type == 1) {
                    button.setText("下载失败，重新下载");//下载失败显示重新下载
                } else if (type == 2) {
                    textView.setText("下载失败，重新下载");//下载失败显示重新下载
                }

                break;
            default:
                if (type == 1) {
                    button.setText("浏览");
                } else if (type == 2) {
                    textView.setText("浏览");
                }
                break;
        }
    }

    /**
     * Keeps the self-render ad that the listener chose, for the status and exposure calls.
     */
    static void parsingData(EvvitraGdtViewUtils utils, NativeUnifiedADData data) {
        utils.nativeAdData = data;
        // Cleared so the newly chosen ad gets its own impression tracking even if the previous
        // ad's was already tracked.
        utils.isNativeExposure = false;
    }

    /**
     * Unlike the other loaders, this one skips the EvvitraMultUtils readiness check. With no
     * primaryData, slotId is null here.
     */
    public void getNativeSelfRender(final int containerWidth, final int containerHeight, final EvvitraNativeViewListener evvitraNativeViewListener, final NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The SDK object is kept in nativeUnifiedAD; results go to GdtNativeUnifiedListener
        // together with this instance.
        nativeUnifiedAD = new NativeUnifiedAD(activity, slotId, new GdtNativeUnifiedListener(this, evvitraNativeViewListener));
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        // Asks for one ad, as loadAD(1) does in getNative.
        nativeUnifiedAD.loadData(1);
    }


    @Override
    public void getSplash(final ViewGroup container, final TextView skipView, int containerWidth, int containerHeight, final boolean isShowNotLoad, final EvvitraSplashViewListener splashViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraMultUtils.isSplashNotReady(primaryData, activity, slotKey, container, splashViewListener))
            return;
        // Kept so that onResume can report onSplashClosed for a splash left pending while the
        // activity was paused.
        splashListener = splashViewListener;
        // Touches on the container go to SplashTouchListener with this instance.
        container.setOnTouchListener(new SplashTouchListener(this));
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        SplashAD splashAD = new SplashAD(activity, skipView, slotId, new SplashAdListener(this, splashViewListener, skipView), 0);
        // One call both fetches the splash and shows it in the container, so there is no separate
        // show step.
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void getSpot(int containerWidth, int containerHeight, final EvvitraSpotViewListener spotViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (EvvitraMultUtils.isSpotNotReady(primaryData, activity, slotKey, spotViewListener))
            return;
        // Stored so that onDestroy can destroy it.
        interstitialAD = new UnifiedInterstitialAD(activity, slotId, new SpotAdListener(this, spotViewListener));
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        interstitialAD.loadAD();
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Base cleanup runs first. The banner and interstitial are then destroyed and set to null,
        // so a second onDestroy skips them.
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
    }

    @Override
    public void onPause() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only clears resumed; the splash flags stay untouched and are acted on in onResume.
        resumed = false;
    }

    @Override
    public void onResume() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // resumed is reset before the splash check, so a second onResume without a pause in
        // between does nothing.
        if (!resumed) {
            resumed = true;
            if (splashPending && splashReady) {
                // Cleared before the callbacks, so the close and next(activity) run once per
                // pending splash.
                splashPending = false;
                if (splashListener != null) {
                    splashListener.onSplashClosed(slotKey);
                }
                next(activity);
            }
        }
    }

    @Override
    public void getDraw(int containerWidth, int containerHeight, int adCount, EvvitraDrawViewListener drawViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void loadBannerView(int containerWidth, int containerHeight, EvvitraSplashViewListener splashViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void loadContent(EvvitraContentViewListener contentViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void loadSplash(int containerWidth, int containerHeight, TextView skipView, Class<?> targetClass, boolean isShowNotLoad, EvvitraSplashViewListener splashViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void loadSpot(int containerWidth, int containerHeight, EvvitraSpotViewListener spotViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void showBannerView(ViewGroup container, EvvitraSplashViewListener splashViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void showSplash(ViewGroup container) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotViewListener) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
    }

}
