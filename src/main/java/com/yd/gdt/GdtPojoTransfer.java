/*
 * Turns one SDK native ad item into a YdNativePojo and wires its view binding and event reporting.
 * gdtToYd copies the text and image fields plus a button label, then returns a pojo whose
 * display() stores the container, makes it the only click view and calls func to bind the ad. func
 * registers an event listener that forwards clicks, and one exposure per pojo, to the owning
 * GdtNativeAdapter. Because the container, click views and pojo live in fields, each instance
 * serves a single ad.
 */
package com.yd.gdt;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.common.pojo.YdNativePojo;

import java.util.ArrayList;
import java.util.List;

public class GdtPojoTransfer {
    private final static String TAG = "GdtPojoTransfer";

    /**
     * Set by display(); func reads it, so func only works after display has run.
     */
    NativeAdContainer nativeAdContainer;
    YdNativePojo ydNativePojo;
    List<View> clickViewList;

    private GdtNativeAdapter adapter;

    /**
     * b is true for non-video ads, which get 0×0 video layout params; video ads pass null instead.
     */
    final void func(final NativeUnifiedADData adData,final int position,final String uuid,boolean b) {

        FrameLayout.LayoutParams videoParams = !b ? new FrameLayout.LayoutParams(0, 0) : null;

        adData.bindAdToView(nativeAdContainer.getContext(), nativeAdContainer, videoParams, clickViewList);
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADError(AdError adError) {
                Log.d(TAG, "onADError error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
            }

            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: ");
                // The flag on the pojo turns repeated exposure callbacks into a single report.
                if(ydNativePojo!=null && !ydNativePojo.isReportExposure){
                    ydNativePojo.isReportExposure = true;
                    if (null != adapter) {
                        adapter.reportExposure(uuid);
                    }
                }
            }

            @Override
            public void onADClicked() {
                // The click URL comes from the ad's ext map and is handed to the listener through
                // reportClick.
                Log.d(TAG, "onADClicked:  clickUrl: " + adData.getExt().get("clickUrl"));
                if (null != adapter) {
                    adapter.reportClick(position,uuid,(String) adData.getExt().get("clickUrl"));
                }

            }

            @Override
            public void onADStatusChanged() {
                Log.d(TAG, "onADStatusChanged: ");

            }
        });
    }
    /**
     * App ads map their status code to a label, with status 4 showing download progress such as
     * "42%" and unknown codes a fallback label; non-app ads get a fixed label, and a null ad gets
     * a placeholder.
     */
    private String getADButtonText(NativeUnifiedADData nativeUnifiedADData) {
        if (null == nativeUnifiedADData) {
            return "……";
        }
        if (!nativeUnifiedADData.isAppAd()) {
            // 非下载类广告,显示“查看详情”
            return "查看详情";

        }
        // 下载类广告
        switch (nativeUnifiedADData.getAppStatus()) {
            case 0:
                return "下载";
            case 1:
                return "启动";
            case 2:
                return "更新";
            case 4:
                return nativeUnifiedADData.getProgress() + "%";
            case 8:
                return "安装";
            case 16:
                return "下载失败,点击重试";
            default:
                return "浏览";
        }
    }

    YdNativePojo gdtToYd(final int position, final NativeUnifiedADData adData, boolean showLogo, GdtNativeAdapter adapter){
        // The adapter is set first because both the new pojo and the event listener built in func
        // use it.
        this.adapter = adapter;
        ydNativePojo = new YdNativePojo(adData,position,showLogo,this.adapter){
            @Override
            public void display(NativeAdContainer adContainer, AdViewNativeListener adViewNativeListener) {
                nativeAdContainer = adContainer;

                clickViewList = new ArrayList<>();
                clickViewList.add(adContainer);

                this.adListener = adViewNativeListener;

                // 视频广告不传入 true
                func(adData,position,uuid,adData.getAdPatternType() != AdPatternType.NATIVE_VIDEO);

            }
        };

        ydNativePojo.title = adData.getTitle();
        ydNativePojo.desc = adData.getDesc();
        ydNativePojo.iconUrl = adData.getIconUrl();
        ydNativePojo.imgUrl = adData.getImgUrl();

        ydNativePojo.imgList = adData.getImgList();
        ydNativePojo.btnText = getADButtonText(adData);
        return ydNativePojo;
    }

}
