/*
 * Loads native express (feed) ads from one of two networks, chosen on each request by the channel
 * TogetherAd reports: CSJ through TTAdNative, or GDT through NativeExpressAD. The constructor
 * reads the GDT app id and creates the TTAdNative. buildBanner then fixes the CSJ ad slot, the GDT
 * position id and the ad count, so it has to run before loadExpressViewListener. Loaded ad lists
 * go straight to the ExpressAdListener; nothing here renders or shows them, and failures from
 * either network reach the same error callback.
 */
package com.xr.xrsdk.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.config.AdMobChannel;
import com.xr.xrsdk.config.TogetherAd;
import com.xr.xrsdk.dialog.DislikeDialog;
import com.xr.xrsdk.listener.ExpressAdListener;
import com.xr.xrsdk.util.SPUtil;
import com.xr.xrsdk.util.TTAdManagerHolder;

import java.util.List;

public class ExpressView {
    private TTAdNative adNative;
    private static final String TAG = "ExpressView";
    private Context context;

    private AdSlot adSlot;
    private TTNativeExpressAd mTTAd;
    /**
     * Ads requested per load, 1 unless buildBanner overrides it; the CSJ slot and the GDT loadAD
     * call both read it.
     */
    private int count = 1;

    /**
     * Replaced by a new instance on every GDT load.
     */
    private NativeExpressAD nativeExpressAD;

    // posiId
    private String postId;
    // 广点通id
    private String appId;
    // 穿山甲id
    private String csjPosId;

    /**
     * Both flags start false, and nothing in this class sets them, so getMyADSize yields 390 by 0
     * here.
     */
    private boolean isAdFullWidth;
    private boolean isAdAutoHeight;


    /**
     * The GDT app id comes from SPUtil key gdt_appId and falls back to an empty string; the
     * TTAdNative created here is reused by every CSJ load.
     */
    public ExpressView(Context activity) {
        String appId = (String) new SPUtil(activity).get("gdt_appId", "");
        this.context = activity;
        this.appId = appId;
        adNative = TTAdManagerHolder.get().createAdNative(activity);
    }


    public ExpressView buildBanner(String csgPostId, String gdtPostId, int count, int marginLR) {
        float width;
        float height;

        // Width is the screen width minus 13 and the caller's horizontal margin: with SCREEN_WIDTH
        // 360 and marginLR 20 the accepted width is 327; height is passed as 0.
        width = AdInfo.SCREEN_WIDTH - 13 - marginLR;

        Log.d(TAG, "长度：" + width);

        height = 0.0f;

        Log.d(TAG, height + "");
        // The CSJ slot accepts a fixed 640 by 320 image size, independent of the width computed
        // above.
        int PERSONAL_DEFAULT_AD_SPLASH_WIDTH = 640;
        int PERSONAL_DEFAULT_AD_SPLASH_HEIGHT = 320;

        // gdtPostId is only kept for the GDT path, while csgPostId goes only into the CSJ slot
        // below.
        postId=gdtPostId;
        this.count = count;
        adSlot = new AdSlot.Builder()
                .setCodeId(csgPostId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setExpressViewAcceptedSize(width,height)
                .setImageAcceptedSize(PERSONAL_DEFAULT_AD_SPLASH_WIDTH, PERSONAL_DEFAULT_AD_SPLASH_HEIGHT)
                .build();

        // Returning this lets the call chain straight into loadExpressViewListener.
        return ExpressView.this;
    }


    /**
     * 设置广告的大小
     */
    private ADSize getMyADSize() {
        int AdIsFullWith = -1;
        int AdIsWrapHeight = -2;
        int PERSONAL_DEFAULT_ITEM_WIDTH = 390;

        int adWidth = 0;
        int adHeight = 0;
        // -1 and -2 are the GDT ADSize values for full width and automatic height; with the flags
        // off, width is 390 and height 0.
        adWidth = isAdFullWidth ? AdIsFullWith : PERSONAL_DEFAULT_ITEM_WIDTH;
        adHeight = isAdAutoHeight ? AdIsWrapHeight : 0;

        return new ADSize(adWidth, adHeight);
    }

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, final ExpressAdListener listener) {
        // With customStyle, an ad without filter words gets no dialog at all, and picking an item
        // in the custom dialog triggers nothing. The default style casts context to Activity, so
        // it throws ClassCastException if this view was built with a non-Activity context.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {

                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void loadExpressViewListener(final ExpressAdListener expressAdListener) {

        TogetherAd togetherAd;
        togetherAd = new TogetherAd(context);

        // The channel is read fresh on every call, so successive loads may use different networks;
        // any value other than CSJ, including null, takes the GDT path.
        AdMobChannel weight = togetherAd.getWeight();
        if (weight == AdMobChannel.CSJ) {
            // adSlot stays null until buildBanner runs, so calling this first hands a null slot to
            // the CSJ loader.
            adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "onError:" + message);

                    expressAdListener.onLoadErrorListener();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                    // The list is passed on without a null or empty check.
                    expressAdListener.onLoadADListener(ads);
                }
            });

        } else {
            // Each GDT load builds a new NativeExpressAD from the current size flags, app id and
            // postId; postId is null if buildBanner was never called.
            nativeExpressAD = new NativeExpressAD(context, getMyADSize(), appId, postId,
                    new NativeExpressAD.NativeExpressADListener() {

                        @Override
                        public void onNoAD(AdError arg0) {
                            Log.e(TAG, "gdt:onNoAD:" + arg0.getErrorMsg());
                            // Reported like a CSJ failure, so the caller goes on without ads.
                            expressAdListener.onLoadErrorListener();
                        }

                        @Override
                        public void onADLoaded(List<NativeExpressADView> adList) {
                            expressAdListener.onLoadGDTADListener(adList);
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            // Render failures are only logged; the listener is not told.
                            Log.e(TAG, "gdt:onRenderFail:" + nativeExpressADView);
                        }

                        @Override
                        public void onADExposure(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                        }
                    });
            // Requests the count given to buildBanner.
            nativeExpressAD.loadAD(count);
        }
    }

}
