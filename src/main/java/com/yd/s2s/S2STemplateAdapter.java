/*
 * Adapts the S2S template ad for the base ad framework, turning fetched ad data into template
 * views for an AdViewTemplateListener. initAdapter copies the key, uuid, size and layout from the
 * template manager and clears the listener; handle(listener) then either renders cached ad data or
 * calls requestAd. requestAd loads data, caches it in mAdInfoPoJoList and calls handle again, so
 * the second pass takes the render branch. Errors go to onAdFailed through disposeError or
 * directly.
 */
package com.yd.s2s;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.adapter.AdViewTemplateAdapter;
import com.yd.base.interfaces.AdViewTemplateListener;
import com.yd.base.manager.AdViewManager;
import com.yd.base.manager.AdViewTemplateManager;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;
import com.yd.config.utils.LogcatUtil;
import com.yd.s2s.sdk.ad.template.S2STemplateAD;
import com.yd.s2s.sdk.ad.template.S2STemplateADManager;
import com.yd.s2s.sdk.comm.S2SADError;

import java.lang.ref.WeakReference;
import java.util.List;

public class S2STemplateAdapter extends AdViewTemplateAdapter {

    AdViewTemplateListener       templateListener;
    private  int adWidth;
    private  int adHeight;
    private  int layoutType;

    private static int getAdType() {return 10; }

    public static void load(AdViewAdRegistry registry) {
        LogcatUtil.d("YdSDK-S2S-Template", "load");
        try {
            // Registration happens only when the S2S template class is on the classpath; otherwise
            // ClassNotFoundException is swallowed and no tag is registered.
            Class cls = Class.forName("com.yd.s2s.sdk.ad.template.S2STemplateAD");
            if (cls != null) {
                // The tag becomes "s2s_10".
                final String tag = "s2s_" + getAdType();
                registry.registerClass(tag, S2STemplateAdapter.class);
            }
        } catch (ClassNotFoundException e) {}
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected void disposeError(YdError error) {
        LogcatUtil.e("YdSDK-S2S-Template", "disposeError, " + error.toString());
        // Before handle(listener) runs, templateListener is null, so an error is only logged.
        if (templateListener == null) {
            return;
        }
        templateListener.onAdFailed(error);
    }

    @Override
    public void handle() {}


    @Override
    protected void initAdapter(Context context, AdViewManager adViewManager, Ration ration){
        super.initAdapter(context, adViewManager, ration);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activityRef = new WeakReference<>((Activity) context);
        this.ration = ration;
        // Each read casts the referenced manager to AdViewTemplateManager, so it must be that
        // type.
        key = ((AdViewTemplateManager) adViewManagerReference.get()).key;
        uuid = ((AdViewTemplateManager) adViewManagerReference.get()).uuid;
        adWidth = ((AdViewTemplateManager) adViewManagerReference.get()).width;
        adHeight = ((AdViewTemplateManager) adViewManagerReference.get()).height;
        layoutType = ((AdViewTemplateManager) adViewManagerReference.get()).layoutType;
        isResultReturn = ((AdViewTemplateManager) adViewManagerReference.get()).isResultReturn;
        // Cleared here so a listener from an earlier use is not called before handle sets a new
        // one.
        templateListener = null;
    }

    @Override
    public void handle(AdViewTemplateListener templateListener) {
        this.templateListener = templateListener;
        LogcatUtil.d("YdSDK-S2S-Template", "handle");
        if (templateListener == null) {
            LogcatUtil.i("回调监听未初始化");
            return;
        }
        if (activityRef == null) {
            templateListener.onAdFailed(new YdError("未能获取到上下文"));
            return;
        }
        // 已有广告数据时直接渲染模板，否则先请求广告
        if (mAdInfoPoJoList != null && mAdInfoPoJoList.size() > 0) {
            // Renders with the key as media id, the width and the layout type; height is used only
            // in the load request. Cached data is not cleared, so a later handle call renders the
            // same ads again.
            List<View> metasList = new S2STemplateADManager(activityRef.get(), new S2STemplateADManager.TemplateADListener() {
                @Override
                public void onLoad() {}

                @Override
                public void onExposured() {}

                @Override
                public void onClosed() {}

                @Override
                public void onRenderSuccess() {}

                @Override
                public void onError(S2SADError error) {
                    if (templateListener != null) {
                        // Inside this callback templateListener is the handle parameter, not the
                        // field.
                        templateListener.onAdFailed(new YdError(0, "广告已获取，模板渲染失败"));
                    }
                }

                @Override
                public void onClick() {}
            }).setMediaId(key).buildView(adWidth, layoutType, mAdInfoPoJoList);
            if (metasList != null && !metasList.isEmpty()) {
                if (templateListener != null){
                    templateListener.onReceived(metasList);
                    return;
                }
            }
            // Reached when buildView returns null or an empty list.
            templateListener.onAdFailed(new YdError(0, "模板视图渲染失败"));
            return;
        }
        requestAd();
    }

    private void requestAd() {
        // For example, the first handle call finds no data and loads; onReceiveSource gets 3 ads,
        // caches them and re-enters handle with the stored listener, which then renders 3 ads.
        S2STemplateAD s2STemplateAD = new S2STemplateAD(activityRef.get(), key, uuid, new S2STemplateAD.OnS2STemplateADListener() {
            @Override
            public void onLoad() {}

            @Override
            public void onExposured() {}

            @Override
            public void onClosed() {}

            @Override
            public void onError(S2SADError error) {
                disposeError(new YdError(error.toString()));
            }

            @Override
            public void onReceiveSource(List<AdInfoPoJo> list) {
                // An empty source is no ad; handing it back to handle() would request again forever.
                if (list == null || list.isEmpty()) {
                    disposeError(new YdError(0, "无广告素材"));
                    return;
                }
                mAdInfoPoJoList = list;
                // Uses the field set by the first handle call.
                handle(templateListener);
            }
        });
        s2STemplateAD.loadAd(adWidth, adHeight, layoutType);
    }



}
