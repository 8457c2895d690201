/*
 * Receives the result of the KsAdSDK native ad request sent by
 * EvvitraKsViewUtils.getNativeSelfRender and turns the first ad into a NativeFeedsData for
 * self-rendering. It uses the owner's slotKey, logTag, adData and backupAdData. Errors and empty
 * results go to the owner's getRequestFailedToNextAD, so the listener's own failure callback is
 * not called from here.
 */
package evvitra.cn.ks;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.NativeFeeds;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.NativeExposuredCallback;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

class EvvitraKsNativeAdListener implements KsLoadManager.NativeAdListener {
    final EvvitraKsViewUtils owner;
    final EvvitraNativeViewListener listener;

    EvvitraKsNativeAdListener(EvvitraKsViewUtils owner, EvvitraNativeViewListener nativeViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        this.owner = owner;
        this.listener = nativeViewListener;
    }

    @Override
    public void onError(int i, String s) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The SDK's error code and message are passed on unchanged; nothing is logged on this
        // path.
        owner.getRequestFailedToNextAD(owner.slotKey, i, s);


    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        // An empty result is logged and hands on to the next ad, like every other adapter (16).
        if (list == null || list.isEmpty()) {
            AppUtil.log(owner.logTag, "广告数据为空");
            owner.getRequestFailedToNextAD(owner.slotKey, 16, "请求未获取到数据");
            return;
        }
        // Only the first ad is used; the request asks for one ad with adNum(1), so any extra
        // entries are ignored.
        KsNativeAd adData = list.get(0);


        // Response tracking goes out before the data is built, once per successful load.
        if (owner.adData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, owner.adData.getResp_tracking(), owner.backupAdData == null ? null : owner.backupAdData.getResp_tracking());
        }

        NativeFeedsData nativeFeedsData = new NativeFeedsData();
        NativeFeeds nativeFeeds = new NativeFeeds();
        nativeFeeds.setDesc(adData.getAdDescription());
        // The title field takes the app name, not an ad title, while the description takes the ad
        // description.
        nativeFeeds.setTitle(adData.getAppName());
        nativeFeedsData.setIcon(adData.getAppIconUrl());
        // Only the first image is considered; if it is null or not valid, imgurl stays unset and
        // later images are not tried.
        if (adData.getImageList() != null && !adData.getImageList().isEmpty()) {
            KsImage ksImage = adData.getImageList().get(0);
            if (ksImage != null && ksImage.isValid()) {
                nativeFeedsData.setImgurl(ksImage.getImageUrl());
            }
        }
        nativeFeedsData.setNativead(nativeFeeds);
        nativeFeedsData.setNativeSelfRenderExposuredCallback(new NativeExposuredCallback() {
            @Override
            public void onNativeExposured() {
            }
        });
        // With a null listener the loaded ad is dropped after response tracking has already been
        // sent.
        if (listener != null) {
            listener.onNativeRequestSuccess(owner.slotKey, nativeFeedsData);
        }
    }
}
