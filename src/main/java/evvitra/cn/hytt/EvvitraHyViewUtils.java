/*
 * Adapts the HyAdX SDK to the EvvitraBaseViewManager contract for splash and banner slots, while
 * the other ad kinds are empty overrides. The constructor takes the app and slot ids from the
 * request's data bean and initialises the SDK. getSplash or getBannerView then report request
 * tracking, build the SDK ad with a listener that holds this object, and call load. Those
 * listeners read TAG, FLAG_AD, the beans and the ad instances from here. onPause and onResume use
 * canJump, isSplashSuccessful and isSplashEnd to move on only after a shown splash has ended and
 * the activity is back in front.
 */
package evvitra.cn.hytt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenBannerAd;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenSplashAd;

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
 * HyAdX 开屏及横幅广告处理类
 */
public class EvvitraHyViewUtils extends EvvitraBaseViewManager {
    /**
     * Log tag, also read by the listeners.
     */
    String TAG = EvvitraHyViewUtils.class.getName();
    //横幅广告实例对象
    HyAdXOpenBannerAd hyAdXOpenBannerAd;
    //创建开屏广告实例对象
    HyAdXOpenSplashAd hyAdXOpenSplashAd;
    /**
     * One instance per manager; BannerAdListener passes it only with click tracking.
     */
    MonitorEvent monitorEvent = new MonitorEvent();
    //当前baseview的activity对象
    public Activity activity;
    //这次请求中的ad详细数据
    MulAdData.DataBean dataBean;
    //这次请求中的ad详细数据（mobi数据）
    MulAdData.DataBean dataBeanMobi;
    /**
     * appId and slotid stay null when the constructor gets a null dataBean or activity.
     */
    private String appId;
    private String slotid;
    /**
     * Built once in the constructor as "H_" plus the slot id; with no slot id it becomes "H_null".
     */
    String FLAG_AD;
    //是否可以执行activity的next方法
    public boolean canJump = true;
    //开屏是否结束了
    public boolean isSplashEnd = false;
    //开屏是否展示过了
    public boolean isSplashSuccessful = false;
    //开屏广告回调监听
    EvvitraSplashViewListener evvitraSplashViewListener;

    /**
     * dataBeanMobi only supplies a second set of tracking lists alongside dataBean.
     */
    public EvvitraHyViewUtils(Activity activity, boolean isCreate, MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanMobi) {

        this.activity = activity;
        this.dataBean = dataBean;
        this.dataBeanMobi = dataBeanMobi;
        // Both ids are read only when dataBean and activity are both non-null.
        if (dataBean != null && activity != null) {
            appId = dataBean.getAppid();
            slotid = dataBean.getSlotid();
        }
        // FLAG_AD is the tag handed back to every Evvitra listener callback, so it ties each event
        // to this slot.
        FLAG_AD = "H_" + slotid;
        if (activity != null) {
            // Initialised with the Application rather than the activity; appId may be null when
            // dataBean was null.
            HyAdXOpenSdk.getInstance().init(activity.getApplication(), appId);//初始化 HyAdXOpenSdk
        }

    }

    /**
     * 开屏广告展示方法
     *
     * @param container          父容器
     * @param splashViewListener 开屏广告回调监听
     */
    @Override
    public void getSplash(final ViewGroup container, TextView adText, int requestCodeSDK, int delaySkipTime, boolean isShowDownloadBar, final EvvitraSplashViewListener splashViewListener) {
        // Returns early when the helper reports the slot is not ready, so then no tracking is sent
        // and no ad is built.
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, FLAG_AD, container, splashViewListener)) {
            return;
        }
        // Kept so onResume can report onSplashClosed later.
        this.evvitraSplashViewListener = splashViewListener;
        container.setOnTouchListener(new SplashTouchListener(this));
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
        }
        // Size comes from the container's current width and height, which are 0 until the
        // container has been laid out.
        hyAdXOpenSplashAd = new HyAdXOpenSplashAd(activity, slotid, container.getWidth(), container.getHeight(),
                new SplashAdListener(this, splashViewListener, container));
        hyAdXOpenSplashAd.load();
    }

    /**
     * HyAdX is driven only through getSplash and getBannerView; this and the other load/show
     * overrides below do nothing.
     */
    @Override
    public void loadSplash(int width, int height, TextView adText, Class<?> cls, boolean showLogo, EvvitraSplashViewListener splashViewListener) {

    }


    @Override
    public void showSplash(ViewGroup spKeep) {

    }


    @Override
    public void getBannerView(final ViewGroup containerView, int width, int height, final EvvitraBannerViewListener viewListener) {
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, FLAG_AD, containerView, viewListener)) {
            return;
        }
        containerView.setOnTouchListener(new BannerTouchListener(this));
        // A non-positive width or height falls back to a 600 by 150 ratio, which also keeps the
        // division below from dividing by zero.
        if (width <= 0 || height <= 0) {
            width = 600;
            height = 150;
        }
        // Scales the requested ratio to the container width: a 1080-pixel container with 600x150
        // gives 1080*150/600 = 270. Integer division truncates, and an unlaid-out container gives
        // 0.
        int height1 = containerView.getWidth() * height / width;
        AppUtil.log(TAG, "hyAdXOpenBannerAd getBannerView: ");
        // Assigned before load so BannerAdListener's fill callback can call show on it.
        hyAdXOpenBannerAd = new HyAdXOpenBannerAd(activity, slotid, containerView.getWidth(), height1, new BannerAdListener(this, viewListener, containerView));
        // Here request tracking goes out after the ad is built but before load; getSplash reports
        // it before building the ad.
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
        }
        hyAdXOpenBannerAd.load();
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener splashViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup bannerView, EvvitraSplashViewListener splashViewListener) {

    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener splashViewListener) {

    }

    @Override
    public void showSpot(EvvitraSpotViewListener splashViewListener) {

    }

    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener splashViewListener) {

    }

    @Override
    public void getNative(int adcodeId, int width, EvvitraNativeViewListener splashViewListener, NativeAdStatusChangeListener statusChangeListener) {

    }

    public void getNativeSelfRender(int adcodeId, int width, EvvitraNativeViewListener splashViewListener, NativeAdStatusChangeListener statusChangeListener) {

    }

    @Override
    public void loadContent(EvvitraContentViewListener splashViewListener) {

    }

    @Override
    public void getDraw(int width, int height, int count, EvvitraDrawViewListener drawViewListener) {

    }

    /**
     * 销毁广告所有资源
     */
    @Override
    public void onDestroy() {
        // After the base clean-up only the two ad references are cleared.
        super.onDestroy();
        if (hyAdXOpenBannerAd != null) {
            hyAdXOpenBannerAd = null;
        }
        if (hyAdXOpenSplashAd != null) {
            hyAdXOpenSplashAd = null;
        }
    }

    /**
     * 在activity中onpause生命周期，用于处理停留在广告
     */
    @Override
    public void onPause() {
        AppUtil.log(TAG, "hyAdXOpenSplashAd onPause:canJump " + canJump);
        // Marks that the activity left the foreground, so the next onResume knows to check whether
        // the splash has finished.
        canJump = false;

    }

    /**
     * 在activity中onresume生命周期，用于处理停留在广告
     */
    @Override
    public void onResume() {
        AppUtil.log(TAG, "hyAdXOpenSplashAd onResume:canJump " + canJump);
        // Acts only after a pause; a resume while canJump is still true does nothing.
        if (!canJump) {
            canJump = true;
            if (isSplashSuccessful && isSplashEnd) {
                // Cleared first so a later pause and resume cannot fire onSplashClosed and next a
                // second time.
                isSplashEnd = false;
                //开屏展示成功后才可以跳转走next()
                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashClosed(FLAG_AD);
                }
                // next comes from the base manager and gets this object's activity.
                next(activity);
            }
        }
    }

}
