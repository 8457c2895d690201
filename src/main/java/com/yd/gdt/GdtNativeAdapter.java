/*
 * Adapts the ad SDK's unified native ads to the base AdViewNativeAdapter contract. load registers
 * the class only when the SDK class resolves. handle(listener) reports the request and starts
 * loading adCount ads, and the SDK then calls onADLoaded or onNoAD on this object. Loaded items
 * are kept in adDataList so resume and destroy can forward to each one. Each item becomes a
 * YdNativePojo through its own GdtPojoTransfer, which calls back into reportClick and
 * reportExposure, and failures go through disposeError, which reports and then tells the listener.
 */
package com.yd.gdt;

import android.content.Intent;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewNativeAdapter;
import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.base.rest.ReportHelper;
import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdapter extends AdViewNativeAdapter implements NativeADUnifiedListener {
    private static final String ENABLE_DETAIL_PAGE = "enable_detail_page";
    private static final String ENABLE_USER_CONTROL = "enable_user_control";
    private static final String NEED_COVER = "need_cover";
    private static final String NEED_PROGRESS = "need_progress";
    private static final String NONE_OPTION = "none_option";
    private static final String PLAY_MUTE = "mute";
    private static final String PLAY_NETWORK = "network";

    private NativeUnifiedAD mAdManager;
    private List<NativeUnifiedADData> adDataList;

    public GdtNativeAdapter() {
    }

    /**
     * Class.forName throws rather than returning null when the SDK class is absent, so a missing
     * SDK lands in the empty catch and registration is skipped; the registry key joins a fixed
     * prefix with networkType().
     */
    public static void load(AdViewAdRegistry registry) {
        LogcatUtil.d("YdSDK-GDT-Native","load");
        try {
            if(Class.forName("com.qq.e.ads.nativ.NativeUnifiedAD")!=null){
                registry.registerClass("广点通_"+networkType(), GdtNativeAdapter.class);
            }
        } catch (ClassNotFoundException e) {}
    }

    @Override
    public void destroy() {
        super.destroy();
        if(adDataList!=null){
            for(NativeUnifiedADData data : adDataList){
                data.destroy();
            }
        }
    }

    /**
     * Reports the error with "201" prepended to its code as a string, e.g. code 5004 becomes
     * "2015004", then notifies the listener if one is set.
     */
    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e("YdSDK-GDT-Native","disposeError，"+new YdError(error.getCode(),error.getMsg()));
        ReportHelper.getInstance().reportError(key,uuid,ration,"201"+error.getCode(),error.getMsg());
        if (null != listener){
            listener.onAdFailed(error);
        }
    }

    /**
     * Builds video settings from extras on the activity's launching Intent and returns null when
     * there is no Intent or none_option is true. Any missing extra falls back to the inline
     * default; for example, no network extra gives auto-play policy 1.
     */
    public VideoOption getVideoOption() {
        Intent intent = activityRef.get().getIntent();
        if(intent==null)return null;
        VideoOption videoOption = null;
        boolean noneOption = intent.getBooleanExtra(NONE_OPTION, false);
        if (!noneOption) {
            VideoOption.Builder builder = new VideoOption.Builder();
            int option1 = intent.getIntExtra(PLAY_NETWORK, 1);
            builder.setAutoPlayPolicy(option1);

            boolean option2 = intent.getBooleanExtra(PLAY_MUTE, false);
            builder.setAutoPlayMuted(option2);

            boolean option3 = intent.getBooleanExtra(NEED_COVER, true);
            builder.setNeedCoverImage(option3);

            boolean option4 = intent.getBooleanExtra(NEED_PROGRESS, true);
            builder.setNeedProgressBar(option4);

            boolean option5 = intent.getBooleanExtra(ENABLE_DETAIL_PAGE, true);
            builder.setEnableDetailPage(option5);

            boolean option6 = intent.getBooleanExtra(ENABLE_USER_CONTROL, false);
            builder.setEnableUserControl(option6);

            videoOption = builder.build();
        }

        return videoOption;
    }

    /**
     * The listener is stored before the config check so later callbacks and errors can reach it;
     * nothing is requested unless isConfigDataReady() holds and adPlace is set.
     */
    @Override
    public void handle(AdViewNativeListener adViewListener) {
        LogcatUtil.d("YdSDK-GDT-Native","handle");

        listener = adViewListener;

        if (isConfigDataReady()) {
            ReportHelper.getInstance().reportRequest(key,uuid,ration,adCount);
            // A fresh list for each request; onADLoaded only fills adDataList when it is non-null,
            // so it must exist before loadData.
            adDataList = new ArrayList<>();
            if (adPlace != null) {
                mAdManager = new NativeUnifiedAD(this.activityRef.get(), adPlace.appId, adPlace.adPlaceId, this);
                mAdManager.setMaxVideoDuration(15);
                mAdManager.setVideoADContainerRender(1);
                mAdManager.setVideoPlayPolicy(2);
                mAdManager.loadData(adCount);
                mAdManager.setBrowserType(BrowserType.Inner); //以在浏览器中打开
            }
        }

    }

    @Override
    public void handle() {}

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        LogcatUtil.d("YdSDK-GDT-Native","onADLoaded");

        // Results arriving after a timeout are dropped with no report and no callback.
        if(isTimeout)return;

        // A null or empty result counts as a failure with code 110 rather than an empty display.
        if(list==null || list.size()==0){
            disposeError(new YdError(110,"未能获取到广告信息"));
            return;
        }

        ReportHelper.getInstance().reportDisplay(key,uuid,ration);

        // Replaces the items from any earlier load, so resume and destroy reach only the current
        // ads.
        if(adDataList!=null){
            adDataList.clear();
            adDataList.addAll(list);
        }

        List<YdNativePojo> ydNativePojoList = new ArrayList<>();
        for(NativeUnifiedADData adData : list){

            // position is the item's index in the SDK list and comes back through reportClick, so
            // the listener sees clicks with the same index.
            int position = list.indexOf(adData);

            GdtPojoTransfer ydGdtPojoTransfer = new GdtPojoTransfer();

            adData.setVideoMute(false);

            // Each ad gets its own GdtPojoTransfer because the transfer keeps per-ad container and
            // click-view state in fields.
            YdNativePojo ydNativePojo = ydGdtPojoTransfer.gdtToYd(position,adData,showLogo,this);
            ydNativePojo.uuid = uuid;

            ydNativePojoList.add(ydNativePojo);

        }

        if (null != listener){
            listener.onAdDisplay(ydNativePojoList);
        }
        // onSuccess runs after the items are handed over, even when no listener is set.
        onSuccess();
    }

    @Override
    public void onNoAD(AdError adError) {
        LogcatUtil.d("YdSDK-GDT-Native","onNoAD");

        disposeError(new YdError(adError.getErrorCode(),adError.getErrorMsg()));
    }

    /**
     * GdtPojoTransfer calls this on an SDK click; with no listener, the click is neither passed on
     * nor reported.
     */
    void reportClick(int position,String uuid,String util) {

        if (null == listener){
            return;
        }
        listener.onAdClick(position,util);
        ReportHelper.getInstance().reportClick(key,uuid,ration);
    }

    /**
     * GdtPojoTransfer guards this call with the pojo's isReportExposure flag, so each pojo reports
     * a valid exposure once.
     */
    void reportExposure(String uuid){
        ReportHelper.getInstance().reportValidExposure(key,uuid,ration);
    }

    /**
     * Forwards resume to every loaded item and does nothing before the first handle call.
     */
    @Override
    public void resume(){
        if(adDataList!=null){
            for(NativeUnifiedADData data : adDataList){
                data.resume();
            }
        }
    }

    /**
     * Only sends the timeout report and does not notify the listener.
     */
    @Override
    public void requestTimeout() {
        LogcatUtil.d("YdSDK-GDT-Native","requestTimeout");
        if (ration != null) {
            ReportHelper.getInstance().reportError(key,uuid,ration,"2017423","拉取广告时间超时");
        }
    }

    private static int networkType(){
        return 3;
    }
}
