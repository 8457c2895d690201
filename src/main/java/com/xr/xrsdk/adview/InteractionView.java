/*
 * Loads and shows one interstitial ad from either CSJ (interaction express ads via TTAdNative) or
 * GDT (InterstitialAD), depending on the channel TogetherAd reports at load time. Callers set
 * count and express size with the setters, call buildView to freeze them into an AdSlot, then call
 * loadExpressView with the hosting Activity. On the CSJ path the first loaded ad is rendered and
 * shown only after rendering succeeds; on the GDT path the ad is shown as soon as it arrives.
 * Clicks, errors and close events are forwarded to the InteractionAdListener.
 */
package com.xr.xrsdk.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xr.xrsdk.config.AdMobChannel;
import com.xr.xrsdk.config.TogetherAd;
import com.xr.xrsdk.dialog.DislikeDialog;
import com.xr.xrsdk.listener.InteractionAdListener;
import com.xr.xrsdk.util.SPUtil;
import com.xr.xrsdk.util.TTAdManagerHolder;

import java.util.List;

public class InteractionView {
    private static final String TAG = "InteractionView";

    private TTAdNative adNative;
    /**
     * Holds the first ad of the latest CSJ load; onRenderSuccess shows the ad through this field.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Null until buildView runs; the CSJ load passes it as is.
     */
    private AdSlot build;
    private Context context;
    /**
     * Set when a CSJ ad arrives; the render callbacks log the milliseconds elapsed since then.
     */
    private long startTime = 0;
    /**
     * Ads per CSJ request, default 1; read only when buildView builds the slot.
     */
    private int count = 1;

    private String csjPosId;
    private String appId;
    private String postId;
    private int acceptViewHeight;
    private int acceptViewWidth;
    private float expressViewWidth;
    private float expressViewHeight;


    /**
     * The GDT app id is read from SPUtil key gdt_appId (empty string if absent); gdtPosId feeds
     * the GDT interstitial and csjPosId the CSJ slot.
     */
    public InteractionView(Context context, String gdtPosId, String csjPosId) {
        String appId = (String) new SPUtil(context).get("gdt_appId", "");
        this.appId = appId;

        this.csjPosId = csjPosId;
        this.postId = gdtPosId;
        this.context = context;
        adNative = TTAdManagerHolder.get().createAdNative(context);

    }

    public InteractionView buildView() {
        // Snapshots count and express size, so setCount or setExpressViewWidth called later have
        // no effect until buildView runs again; both sizes are 0 if their setter was never called.
        build = new AdSlot.Builder()
                .setCodeId(csjPosId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        return InteractionView.this;
    }


    public void loadExpressView(final Activity activity, final InteractionAdListener interactionAdListener){
        // Read on each call; a channel that is neither CSJ nor GDT matches neither branch, loads
        // nothing and never calls the listener.
        AdMobChannel weight = new TogetherAd(context).getWeight();
        if (weight == AdMobChannel.CSJ) {
            Log.i(TAG, "loadInteractionView: " + csjPosId);
            adNative.loadInteractionExpressAd(build, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG, "onError:" + message);
                    interactionAdListener.onErrorListener(message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty result returns silently, so the listener hears neither
                    // success nor error.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // Only the first ad is used, even when count asks for more.
                    mTTAd = ads.get(0);
                    startTime = System.currentTimeMillis();

                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdDismiss() {
                            Log.d(TAG, "Callback --> onAdDismiss:");
                        }

                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.d(TAG, "Callback --> onAdClicked:");

                            interactionAdListener.onADClickListener();
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                            Log.d(TAG, "Callback --> onAdShow:");
                            interactionAdListener.onShowAD(view,type);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.e(TAG, "render fail:" + (System.currentTimeMillis() - startTime));
                            Log.e(TAG, "Callback --> onRenderFail:");
                            interactionAdListener.onErrorListener(msg);

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.e(TAG, "render suc:" + (System.currentTimeMillis() - startTime));
                            // Showing waits for a successful render and uses the activity passed
                            // to loadExpressView, not the constructor context.
                            mTTAd.showInteractionExpressAd(activity);
                            Log.d(TAG, "Callback --> onAdShow:");
                        }
                    });
                    // The outcome of rendering arrives in onRenderSuccess or onRenderFail, which
                    // is why the interaction listener is attached before this call.
                    mTTAd.render();//调用render方法进行渲染

                    // Custom style is always chosen here, so an ad without filter words gets no
                    // dislike handling.
                    bindDislike(mTTAd, true, interactionAdListener);

                }
            });

        } else if (weight == AdMobChannel.GDT) {
            // iad is final so onADReceive can call show() on it. No-ad goes to onErrorListener;
            // exposure and open events are ignored.
            final InterstitialAD iad = new InterstitialAD(activity, appId, postId);
            iad.setADListener(new InterstitialADListener() {
                @Override
                public void onADReceive() {
                    // Shown as soon as it is received, so the GDT path has no separate show step.
                    iad.show();
                }

                @Override
                public void onNoAD(AdError adError) {
                    interactionAdListener.onErrorListener(adError.getErrorMsg());
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {
                    interactionAdListener.onADClickListener();
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    // Closing the GDT interstitial reports the same close event that the CSJ
                    // dislike path uses.
                    interactionAdListener.onFullScreenAdCloseListener();
                }
            });
            // The listener is attached before loading, so every callback of this request reaches
            // it.
            iad.loadAD();
        }

    }

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, final InteractionAdListener listener) {
        // A chosen filter word in the custom dialog and a selection in the default dislike UI both
        // report a close through onFullScreenAdCloseListener, while cancel does nothing. The
        // default branch casts the constructor context to Activity and throws ClassCastException
        // if it is not one.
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
                    listener.onFullScreenAdCloseListener();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                listener.onFullScreenAdCloseListener();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public InteractionView setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Sets both the width and the height of the CSJ express view despite its name; call it before
     * buildView so the slot picks them up.
     */
    public InteractionView setExpressViewWidth(float expressViewWidth, float expressViewHeight) {
        this.expressViewWidth = expressViewWidth;
        this.expressViewHeight = expressViewHeight;
        return this;
    }


    /**
     * Stores an accepted view size; buildView does not put this size into the slot.
     */
    public InteractionView setInteractionAcceptViewSize(int acceptViewWidth, int acceptViewHeight) {
        this.acceptViewWidth = acceptViewWidth;
        this.acceptViewHeight = acceptViewHeight;
        return this;
    }


}
