package evvitra.cn.sig;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;

/**
 * Sigmob splash ads. Ids reported to the host are slotKey + secondId (the slot of the nested
 * list's entry, empty for the primary list). Other formats are not served by Sigmob here and hand
 * on to the next network.
 */
public class EvvitraSigViewUtils extends EvvitraBaseViewManager {
    final String TAG = EvvitraSigViewUtils.class.getName();
    Activity activity;
    String slotKey;
    String secondId;
    String slotId;
    MulAdData.DataBean primaryData;
    MulAdData.DataBean backupData;

    public EvvitraSigViewUtils(Activity activity, boolean isMammut, MulAdData.DataBean primaryData, MulAdData.DataBean backupData) {
        this.activity = activity;
        this.primaryData = primaryData;
        this.backupData = backupData;
        this.secondId = isMammut && backupData != null ? backupData.getSlotid() : "";
        if (activity != null && primaryData != null) {
            slotId = primaryData.getSlotid();
            if (!TextUtils.isEmpty(primaryData.getAppid()) && !TextUtils.isEmpty(primaryData.getAppkey())) {
                WindAds ads = WindAds.sharedAds();
                ads.setDebugEnable(EvvitraBaseADManager.isSDKDebug());
                ads.startWithOptions(activity.getApplication(), new WindAdOptions(primaryData.getAppid(), primaryData.getAppkey()));
            }
        }
        slotKey = "S_" + slotId;
    }

    @Override
    public void getSplash(ViewGroup container, TextView skip, int width, int height, boolean autoJump, EvvitraSplashViewListener listener) {
        if (EvvitraMultUtils.isSplashNotReady(primaryData, activity, slotKey, container, listener)) {
            return;
        }
        EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), backupData == null ? null : backupData.getReq_tracking());
        new WindSplashAD(activity, container, new WindAdRequest(slotId), new SplashListenerAdapter(this, listener)).loadAdAndShow();
    }

    private void notServed() {
        getRequestFailedToNextAD(slotKey, 102, "暂无广告");
    }

    @Override
    public void getBannerView(ViewGroup container, int width, int height, EvvitraBannerViewListener listener) {
        notServed();
    }

    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener listener) {
        notServed();
    }

    @Override
    public void getNative(int width, int count, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusListener) {
        notServed();
    }

    @Override
    public void getDraw(int width, int adCount, int style, EvvitraDrawViewListener listener) {
        notServed();
    }

    @Override
    public void loadContent(EvvitraContentViewListener listener) {
        notServed();
    }

    @Override
    public void showSplash(ViewGroup container) {
    }

    @Override
    public void loadSplash(int width, int height, TextView skip, Class<?> cls, boolean isSupportDeepLink, EvvitraSplashViewListener listener) {
    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener listener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener listener) {
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener listener) {
    }

    @Override
    public void showBannerView(ViewGroup container, EvvitraSplashViewListener listener) {
    }
}
