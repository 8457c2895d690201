/*
 * Loads a splash ad into a caller-supplied container from one of two networks, chosen on each
 * loadSplashView call by TogetherAd.getWeight(). The constructor prepares both requests: the CSJ
 * AdSlot and the timeout in milliseconds. loadSplashView then either hands the slot to TTAdNative
 * with a listener that holds the container and activity, or lets the GDT SplashAD fetch and show
 * directly into the container.
 */
package com.xr.xrsdk.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.splash.SplashAD;
import com.xr.xrsdk.config.AdMobChannel;
import com.xr.xrsdk.config.TogetherAd;
import com.xr.xrsdk.listener.SplashAdLisener;
import com.xr.xrsdk.util.SPUtil;
import com.xr.xrsdk.util.TTAdManagerHolder;

public class SplashView {
    private String postId;
    private String csjPosId;
    /**
     * Built once in the constructor from csjPosId and reused by every CSJ load.
     */
    private AdSlot build;
    private Context context;
    private int AD_TIME_OUT;
    private String appId;
    private TTAdNative adNative;
    private static final String TAG = "SplashView";

    public SplashView(Context context, String postId, String csjPosId, int timeOut) {
        appId = (String) new SPUtil(context).get("gdt_appId", "");
        this.csjPosId = csjPosId;
        this.postId = postId;
        this.context = context;
        // The constructor takes seconds; for example, a timeOut of 3 becomes 3000 ms, passed as
        // the timeout to both networks.
        this.AD_TIME_OUT = timeOut * 1000; //设置广告超时毫秒数
        adNative = TTAdManagerHolder.get().createAdNative(context);
        //创建广告请求参数AdSlot
        build = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setCodeId(csjPosId) //广告位id
                .setImageAcceptedSize(1080, 1920)
                .build();

    }

    /**
     * 加载广告
     */
    public void loadSplashView(Activity activity, ViewGroup containers, SplashAdLisener adLisener) {
        TogetherAd togetherAd = new TogetherAd(context);
        AdMobChannel adMobChannel = togetherAd.getWeight();

        // The channel is chosen again on each call; if it is neither CSJ nor GDT, nothing is
        // requested and adLisener is not passed on.
        if (adMobChannel == AdMobChannel.CSJ) {
            Log.i(TAG, "loadSplashView: "+csjPosId);
            adNative.loadSplashAd(build, new SplashViewCsjListener(this,adLisener, containers, activity), AD_TIME_OUT);
        } else if (adMobChannel == AdMobChannel.GDT) {
            SplashAD splashAD = new SplashAD(activity, appId, postId, new SplashViewGdtListener(this,adLisener), AD_TIME_OUT);
            // On the GDT path, fetching and showing in the container happen in one call; on the
            // CSJ path, the container goes to the listener instead.
            splashAD.fetchAndShowIn(containers);
        }

    }
}
