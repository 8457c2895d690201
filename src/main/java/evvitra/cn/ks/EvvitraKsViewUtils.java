/*
 * Adapts the KsAdSDK to the mediation layer's base view manager for one ad slot, covering splash,
 * native feed, self-rendered native, draw and content page ads. The constructor initialises the
 * SDK and derives slotKey; each request method then sends request tracking, builds a KsScene from
 * slotId and asks the SDK load manager for ads. Results come back through anonymous listeners or
 * through EvvitraKsNativeAdListener and EvvitraKsDrawAdListener, which read this object's
 * package-private fields. Failures go to the inherited getRequestFailedToNextAD with the SDK's
 * code, or 16 for an empty result, while content page failures go straight to the content
 * listener.
 */
package evvitra.cn.ks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.core.EvvitraBaseADManager;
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
 * 快手 广告封装
 */
public class EvvitraKsViewUtils extends EvvitraBaseViewManager {
    String logTag = EvvitraKsViewUtils.class.getName();
    /**
     * 素材id
     */
    String slotId;
    /**
     * adid+素材id
     */
    String slotKey;

    /**
     * Public and read by EvvitraKsDrawAdListener, which asks each draw ad for its view with this
     * activity.
     */
    public Activity activity;

    /**
     * 广告数据对象
     */
    MulAdData.DataBean adData;
    /**
     * Optional fallback ad data; only its tracking lists are read, and null means only the primary
     * tracking is sent.
     */
    MulAdData.DataBean backupAdData;

    /**
     * slotId is read only when both ad data and an activity are present, so a null activity leaves
     * slotId null even with valid data; the methods that parse slotId then throw
     * NumberFormatException.
     */
    public EvvitraKsViewUtils(Activity activity, boolean isdraw,
                            MulAdData.DataBean mulAdData, MulAdData.DataBean backupAdData) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        this.activity = activity;
        this.adData = mulAdData;
        this.backupAdData = backupAdData;
        if (adData != null) {
            if (activity != null) {
                String appId = adData.getAppid();
                slotId = adData.getSlotid();
                KsAdSDK.init(activity, new SdkConfig.Builder()
                        .appId(appId)
                        .showNotification(true)
                        .debug(EvvitraBaseADManager.isSDKDebug())
                        .build());
            }
        }
        // Built after the SDK step so it uses whatever slotId was set; for slot id 456 it is
        // "K_456", and with no slotId it is "K_null".
        slotKey = "K_" + slotId;

    }


    @Override
    public void getSplash(ViewGroup container, TextView skipView,
                          int adw, int adh, boolean isEnd, EvvitraSplashViewListener splashViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        // When isSplashNotReady reports the slot unusable, the method returns before any tracking
        // is sent or SDK call made.
        if(EvvitraMultUtils.isSplashNotReady(adData, activity, slotKey, container, splashViewListener)){
            return;
        }

        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking(), backupAdData == null ? null : backupAdData.getReq_tracking());
        }

        // slotId must parse as a long; otherwise NumberFormatException is thrown after request
        // tracking was already sent.
        long kpositionId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(kpositionId)
                .build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                // SDK errors are handed to the base manager with their own code and message; the
                // splash listener is not told directly.
                getRequestFailedToNextAD(slotKey, i, s);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                if (ksSplashScreenAd != null) {


                    // Response tracking and onSplashRequestSuccess come before the view is built,
                    // so the listener hears success even if the view is never attached.
                    if (adData != null) {
                        EvvitraMultUtils.submitMulADBehavior(null, adData.getResp_tracking(), backupAdData == null ? null : backupAdData.getResp_tracking());
                    }
                    if (splashViewListener != null) {
                        splashViewListener.onSplashRequestSuccess(slotKey, -1, -1);
                    }

                    // getView builds the splash view with an interaction listener that turns SDK
                    // events into splash listener calls tagged with slotKey.
                    View splashView = ksSplashScreenAd.getView(
                            activity,
                            new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    if (splashViewListener != null) {
                                        splashViewListener.onSplashClicked(slotKey);
                                    }
                                }

                                @Override
                                public void onAdClicked(boolean is1, int i) {
                                    if (splashViewListener != null) {
                                        splashViewListener.onSplashClicked(slotKey);
                                    }
                                }

                                @Override
                                public void onAdShowError(int i, String s) {
                                    if (splashViewListener != null) {
                                        splashViewListener.onSplashShowFailed(slotKey, i, s);
                                    }
                                }

                                @Override
                                public void onAdShowEnd() {
                                    if (splashViewListener != null) {
                                        splashViewListener.onSplashClosed(slotKey);
                                    }
                                }

                                @Override
                                public void onAdShowStart() {
                                    if (splashViewListener != null) {
                                        splashViewListener.onSplashShowSuccess(slotKey);
                                    }

                                }

                                @Override
                                public void onDownloadTipsDialogShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }

                                @Override
                                public void onDownloadTipsDialogCancel() {

                                }

                                // Normal end and skip both report onSplashClosed, so the listener
                                // cannot tell them apart.
                                @Override
                                public void onSkippedAd() {
                                    if (splashViewListener != null) {
                                        splashViewListener.onSplashClosed(slotKey);
                                    }
                                }

                            });
                    // Existing children are removed first so the container holds only the splash
                    // view; with a null container the view is built but never shown.
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(splashView);
                        AppUtil.log(logTag, "加载开屏广告");

                    }
                } else {
                    // A null splash ad is treated like an empty result and handed on with code 16.
                    getRequestFailedToNextAD(slotKey, 16, "请求未获取到数据");
                }
            }
        });

    }

    @Override
    public void getSpot(int adw, int adh, EvvitraSpotViewListener spotViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    /**
     * Requests one native ad for self-rendering. The result arrives as NativeFeedsData through
     * EvvitraKsNativeAdListener. No readiness check runs first, so a bad slotId throws at the parse.
     */
    public void getNativeSelfRender(int adw, int adh, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener adStatusChangeListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        // isCallback is reset here and in getNative, so each native request starts with it false.
        isCallback = false;
        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking(), backupAdData == null ? null : backupAdData.getReq_tracking());
        }
        long kpositionId = Long.parseLong(slotId);
        // adNum(1) asks for a single ad, matching EvvitraKsNativeAdListener, which reads only the
        // first entry.
        KsScene scene = new KsScene.Builder(kpositionId)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new EvvitraKsNativeAdListener(this, nativeViewListener));
    }

    @Override
    public void loadSplash(int adw, int adh, TextView textView, Class<?> cls, boolean isSupportDeepLink, EvvitraSplashViewListener splashViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void showSplash(ViewGroup rootView) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void loadSpot(int adw, int adh, EvvitraSpotViewListener spotViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void getDraw(int adw, int adh, int adNum, EvvitraDrawViewListener drawViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Here slotId is parsed before request tracking is sent, so an invalid id throws with no
        // tracking recorded, unlike getNative and getNativeSelfRender.
        long kpositionId = Long.parseLong(slotId);
        // adNum is passed through unchanged; EvvitraKsDrawAdListener drops entries without a draw
        // view, so fewer ads than asked for may reach the listener.
        KsScene scene = new KsScene.Builder(kpositionId)
                .adNum(adNum)
                .build();


        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking(), backupAdData == null ? null : backupAdData.getReq_tracking());
        }

        // The listener object reads activity, slotKey, logTag and both ad data fields from this
        // instance when the result arrives.
        KsAdSDK.getLoadManager().loadDrawAd(scene, new EvvitraKsDrawAdListener(this, drawViewListener));
    }


    @Override
    public void getBannerView(ViewGroup container, int adw, int adh, EvvitraBannerViewListener bannerViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void loadBannerView(int adw, int adh, EvvitraSplashViewListener evvitraBaseViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void showBannerView(ViewGroup rootView, EvvitraSplashViewListener evvitraBaseViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void loadContent(EvvitraContentViewListener evvitraContentViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Content pages send neither request nor response tracking, unlike the other request
        // methods here.
        long kpositionId = Long.parseLong(slotId);
        KsScene scene = new KsScene.Builder(kpositionId) // 快手流量素材信息
                .build();

        // loadContentPage returns a page directly rather than through a listener, so the fragment
        // is available as soon as this returns.
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);

        // A null page is reported to the content listener with code 10, with no hand-off to
        // getRequestFailedToNextAD.
        if (contentPage == null) {
            if (evvitraContentViewListener != null) {
                evvitraContentViewListener.onContentRequestFailed(slotKey, 10, "广告位ID无效");
            }
            return;
        }


        // The fragment is only passed to the listener; attaching it to a layout is left to the
        // listener.
        Fragment videosFragment = contentPage.getFragment();
        if (evvitraContentViewListener != null) {
            evvitraContentViewListener.onContentViewLoad(videosFragment);
        }
    }

    @Override
    public void getNative(int adw, int adh, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener adStatusChangeListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        isCallback = false;
        if (adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, adData.getReq_tracking(), backupAdData == null ? null : backupAdData.getReq_tracking());
        }

        // slotId must parse as a long; request tracking has already been sent when the parse runs.
        long kpositionId = Long.parseLong(slotId);

        KsScene scene = new KsScene.Builder(kpositionId)
                .adNum(1)
                .build();

        // Feed ads come back as ready-made views, unlike getNativeSelfRender, which returns data
        // for the caller to render.
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                getRequestFailedToNextAD(slotKey, i, s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // Null or empty results use code 16 and send no response tracking.
                if (list == null || list.isEmpty()) {
                    getRequestFailedToNextAD(slotKey, 16, "请求未获取到数据");
                    return;
                }
                if (adData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, adData.getResp_tracking(), backupAdData == null ? null : backupAdData.getResp_tracking());
                }
                // Only the first feed ad is used; its view is built for this activity and, since
                // the listener is a raw type, passed where native data would otherwise go.
                View feedView = list.get(0).getFeedView(activity);
                if (nativeViewListener != null) {
                    nativeViewListener.onNativeRequestSuccess(slotKey, feedView);
                }
            }
        });

    }


    @Override
    public void onPause() {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }

    @Override
    public void onResume() {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
    }


    private View placeholderView = null;


    MonitorEvent monitorEvent = new MonitorEvent();
    /**
     * Cleared at the start of getNative and getNativeSelfRender.
     */
    boolean isCallback = false;

    boolean isCanNext = true;
}
