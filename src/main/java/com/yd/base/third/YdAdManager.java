/*
 * Wraps the ydsdk banner, icon, native, native-template, interstitial and rewarded-video ad
 * classes behind one manager that builds each ad object, starts its request and relays the SDK's
 * callbacks to listeners the app registers. Each request method that takes a context first checks
 * it and the key. It then builds a fresh SDK object that replaces the stored one, and attaches an
 * anonymous SDK listener that forwards into the onAdXxx relay methods. Those relays drop the event
 * with a log line when no listener is set or the payload is null, and otherwise pass it on. When a
 * listener is set, interstitials and videos are shown as soon as they report ready or prepared,
 * and received template views are placed in the container given to the container-based template
 * requests. ListenerAdapter lets other listener shapes be set as Object and maps the events onto
 * their own methods through instanceof checks.
 */
package com.yd.base.third;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.interfaces.OnAdListener;
import com.yd.base.interfaces.OnBaseInsertListener;
import com.yd.base.interfaces.OnBaseVideoListener;
import com.yd.base.interfaces.OnYdInterstitialListener;
import com.yd.base.interfaces.OnYdVideoListener;
import com.yd.base.interfaces.ViewEventAdListener;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.log.LogUtil;
import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdBanner;
import com.yd.ydsdk.YdIcon;
import com.yd.ydsdk.YdInterstitial;
import com.yd.ydsdk.YdNative;
import com.yd.ydsdk.YdTemplate;
import com.yd.ydsdk.YdVideo;

import java.lang.ref.WeakReference;
import java.util.List;

public class YdAdManager extends BaseYdAdManager {

    /**
     * Package-private, unlike the other ad fields. It is assigned inside requestVideo's
     * main-thread runnable or through setVideo, and requestVideo() reads it under the instance
     * lock.
     */
    YdVideo ydVideo;
    private YdBanner ydBanner;
    private YdIcon ydIcon;
    private YdNative ydNative;
    private YdInterstitial ydInterstitial;
    private YdTemplate ydTemplate;
    private OnBannerListener onBannerListener;
    private OnIconListener onIconListener;
    private OnNativeListener onNativeListener;
    private OnNativeTemplateListener onNativeTemplateListener;
    private OnVideoListener onVideoListener;
    private OnInterstitialListener onInterstitialListener;
    /**
     * The key of the last requestVideo call that passed validation. It is recorded before the SDK
     * object is built, so it is already set while the build is still queued on the main thread.
     */
    public String videoMedia;
    /**
     * Receives template display, click and close events and, alongside onNativeTemplateListener,
     * template failures. It holds a ListenerAdapter when set through the Object overload.
     */
    OnNativeTemplateClickListener onNativeTemplateClickListener;
    /** The container of the last template request made with one; received template views go into it. */
    private ViewGroup templateContainer;

    /**
     * Releases every ad kind through its null-guarded destroy method, so kinds never requested are
     * skipped. The fields keep their references afterwards, so getters and readiness checks still
     * reach the released objects.
     */
    public void destroy() {
        destroyVideo();
        destroyBanner();
        destroyNative();
        destroyNativeTemplate();
        destroyInterstitial();
        destroyIcon();
    }

    /**
     * Returns the object built by the last successful requestNative(Context, String), or null
     * before one; requestNative() keeps requesting with this same instance.
     */
    public YdNative getNative() {
        return ydNative;
    }

    public YdVideo getVideo() {
        return ydVideo;
    }

    public YdInterstitial getInterstitial() {
        return ydInterstitial;
    }

    public YdAdManager() {
    }

    /**
     * Passes the key event to the interstitial only when both an interstitial and its listener
     * exist; otherwise it reports false, as if not handled. The result is whatever the SDK's
     * keyDown returns.
     */
    public boolean interstitialKeyDown(int keyCode, KeyEvent event) {
        if (onInterstitialListener == null || ydInterstitial == null) {
            return false;
        }
        return ydInterstitial.keyDown(keyCode, event);
    }

    /**
     * Reports false whenever no interstitial listener is set, even if an interstitial object
     * exists and is loaded.
     */
    public boolean isInterstitialReady() {
        if (onInterstitialListener == null || ydInterstitial == null) {
            return false;
        }
        return ydInterstitial.isReady();
    }

    public void destroyInterstitial() {
        if (ydInterstitial != null) {
            ydInterstitial.destroy();
        }
    }

    public void destroyNative() {
        if (ydNative != null) {
            ydNative.destroy();
        }
    }

    public void destroyNativeTemplate() {
        if (ydTemplate != null) {
            ydTemplate.destroy();
        }
    }

    /**
     * Asks the existing interstitial to load only when it is not already loaded, so a ready ad is
     * kept rather than replaced; with no object, or a ready one, it only logs.
     */
    public void requestInterstitial() {
        if (ydInterstitial != null && !ydInterstitial.isReady()) {
            ydInterstitial.requestInterstitial();
        } else {
            LogUtil.printE("requestInterstitial: ydInterstitial null " + (ydInterstitial == null) + " or is ready");
        }
    }

    /**
     * Returns at once while the current interstitial is ready, leaving it in place. Otherwise,
     * given a context and a non-empty key, it builds a new interstitial of the given size whose
     * callbacks feed the onAdInterstitial relays, stores it in place of the old one and starts
     * loading it.
     */
    public void requestInterstitial(Activity context, int width, int height, String mediaId) {
        if (ydInterstitial != null && ydInterstitial.isReady()) {
            return;
        }
        if (context == null || TextUtils.isEmpty(mediaId)) {
            LogUtil.printE("requestInterstitial: context null " + (context == null) + "mediaId is null");
            return;
        }
        ydInterstitial = new YdInterstitial.Builder(context)
                .setKey(mediaId)
                .setWidth(width)
                .setHeight(height)
                .setInterstitialListener(new YdInterstitial.InterstitialListener() {
                    @Override
                    public void onAdReady() {
                        onAdInterstitialReady();
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        onAdInterstitialFailed(error);
                    }

                    @Override
                    public void onAdClose() {
                        onAdInterstitialClose();
                    }
                })
                .build();
        // Loads through the no-argument overload, which issues the request only while the new
        // object reports not ready.
        requestInterstitial();
    }

    public void requestNativeTemplate(ViewGroup container, String key) {
        // The cast requires the container's context to be a FragmentActivity; any other context
        // throws ClassCastException here, before any request is made.
        WeakReference<FragmentActivity> activityReference = new WeakReference<>((FragmentActivity) container.getContext());
        int width = 0;
        try {
            // Screen width in pixels from shared storage, converted to dp by px2dip; the template
            // is requested at that width.
            width = HDBaseDataStorage.getInstance().getWidthPixel();
            width = DensityUtils.px2dip(width);
        } catch (Exception e) {
            // keep the last width obtained before the failure
        }
        // Falls back to 330 when the width is zero or negative, including when the lookup threw
        // before any assignment and width is still 0.
        if (width <= 0) {
            width = 330;
        }
        // Stored before the request so the received views are added to this container. Later
        // template requests made directly with a Context keep pointing at it, because they do not
        // reset it.
        templateContainer = container;
        // One ad, height 0 and layout type 2, which is the same code the ratio overload uses for
        // 1.78f.
        requestNativeTemplate(activityReference.get(), key, 1, width, 0, 2);
    }

    /**
     * Clears the container at once, then sizes the template to the screen width less offSet
     * pixels, in dp, and chooses the layout type from ratio.
     */
    public void requestNativeTemplate(ViewGroup container, String key, int offSet, float ratio) {
        WeakReference<FragmentActivity> activityReference = new WeakReference<>((FragmentActivity) container.getContext());
        int width = 0;
        int trueRatio = 0;
        try {
            container.removeAllViews();
            width = HDBaseDataStorage.getInstance().getWidthPixel();
            // The offset is taken in pixels before conversion. For example, a 1080 px screen with
            // offSet 60 gives 1020 px, which px2dip then converts.
            width -= offSet;
            width = DensityUtils.px2dip(width);
        } catch (Exception e) {
            // keep the last width obtained before the failure
        }
        if (width <= 0) {
            width = 330;
        }
        // The layout type is chosen by exact float equality: 3 gives 0, 1.32f gives 1 and 1.78f
        // gives 2. Any other value gives 404, including one merely close to these, such as
        // 1.320001f.
        if (ratio == 3) {
            trueRatio = 0;
        } else if (ratio == 1.32f) {
            trueRatio = 1;
        } else if (ratio == 1.78f) {
            trueRatio = 2;
        } else {
            trueRatio = 404;
        }
        templateContainer = container;
        requestNativeTemplate(activityReference.get(), key, 1, width, 0, trueRatio);
    }

    /**
     * Needs a context and a non-empty key; otherwise it logs and returns null without touching the
     * stored template. It builds a template with the stored channel and virtual user id, replaces
     * ydTemplate, starts the request and returns the new object; results arrive through the
     * listener below.
     */
    public YdTemplate requestNativeTemplate(Context context, String mediaId, int count, int width, int height, int layoutType) {
        if (context == null || TextUtils.isEmpty(mediaId)) {
            LogUtil.printE("requestNativeTemplate: context is null or media is null");
            return null;
        }
        ydTemplate = new YdTemplate.Builder(context)
                .setChannelId(HDBaseDataStorage.getInstance().getChannel())
                .setUserId(HDBaseDataStorage.getInstance().getVirtualUserId())
                .setKey(mediaId)
                .setAdCount(count)
                .setWidth(width)
                .setLayoutType(layoutType)
                .setHeight(height)
                .setTemplateListener(new YdTemplate.TemplateListener() {

                    @Override
                    public void onAdReceived(List<View> ads) {
                        onAdNativeTemplateReceived(ads);
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        // The click listener gets the error unchecked, so a null error still
                        // reaches it, while onAdNativeTemplateFailed drops a null error.
                        onAdNativeTemplateFailed(error);
                        if (onNativeTemplateClickListener != null) {
                            onNativeTemplateClickListener.onAdFailed(error);
                        }
                    }

                    @Override
                    public void onAdDisplay(List<View> ads) {
                        // Display, click and close events go only to the click listener. Received
                        // ads go to onNativeTemplateListener, and failures go to both listeners.
                        if (onNativeTemplateClickListener != null) {
                            onNativeTemplateClickListener.onAdDisplay(ads);
                        }
                    }

                    @Override
                    public void onAdClick(int postion, String tag) {
                        if (onNativeTemplateClickListener != null) {
                            onNativeTemplateClickListener.onAdClick(postion, tag);
                        }
                    }

                    @Override
                    public void onAdClose(View view) {
                        if (onNativeTemplateClickListener != null) {
                            onNativeTemplateClickListener.onAdClose(view);
                        }
                    }
                })
                .build();
        ydTemplate.requestAD();
        return ydTemplate;
    }

    /**
     * Needs a context and a non-empty key; otherwise it logs and returns null. It requests a
     * single native ad, and only received data and failures are forwarded.
     */
    public YdNative requestNative(Context context, String mediaId) {
        if (context == null || TextUtils.isEmpty(mediaId)) {
            LogUtil.printE("requestNative: context is null or media is null");
            return null;
        }
        ydNative = new YdNative.Builder(context)
                .setKey(mediaId)
                .setAdCount(1)
                .setNativeListener(new YdNative.NativeListener() {

                    @Override
                    public void onAdReceived(List<YdNativePojo> data) {
                        onAdNativeDisplay(data);
                    }

                    @Override
                    public void onAdClick(String msg) {

                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        onAdNativeFailed(error);
                    }

                    @Override
                    public void onAdDisplay(View view) {

                    }

                    @Override
                    public void onAdClick(int postion, String serialNo) {

                    }

                    @Override
                    public void onAdClose(View view) {

                    }
                })
                .build();
        ydNative.requestNative();
        return ydNative;
    }

    /**
     * Repeats the request on the object built by requestNative(Context, String) and returns it;
     * before any such build it only logs and returns null.
     */
    public YdNative requestNative() {
        if (ydNative != null) {
            ydNative.requestNative();
        } else {
            LogUtil.printE("requestNative: ydNative null " + (ydNative == null) + " or is ready");
        }
        return ydNative;
    }

    /**
     * Needs a context and a non-empty key; otherwise it logs and returns null. The banner is built
     * at the stored screen width in pixels with height 0, along with the stored user id and
     * channel. Only receive, failure and close are relayed.
     */
    public YdBanner requestBanner(Context context, String mediaId, int width, int height) {
        if (context == null || TextUtils.isEmpty(mediaId)) {
            LogUtil.printE("requestBanner: context is null or media is null");
            return null;
        }
        ydBanner = new YdBanner.Builder(context)
                .setKey(mediaId)
                .setUserId(HDBaseDataStorage.getInstance().getVirtualUserId())
                .setChannelId(HDBaseDataStorage.getInstance().getChannel())
                .setWidth(HDBaseDataStorage.getInstance().getWidthPixel())
                .setHeight(0)
                .setBannerListener(new YdBanner.BannerListener() {
                    @Override
                    public void onAdClose() {
                        onAdBannerClose();
                    }

                    @Override
                    public void onAdReceived(View view) {
                        onAdBannerReceived(view);
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        onAdBannerFailed(error);
                    }

                    @Override
                    public void onAdDisplay(View view) {

                    }

                    @Override
                    public void onAdClick(int postion, String serialNo) {

                    }
                })
                .build();
        ydBanner.requestBanner();
        return ydBanner;
    }

    /**
     * Unlike the banner, the icon is sized from the given width and height. It needs a context and
     * a non-empty key; otherwise it logs and returns null. Only display and failure are relayed.
     */
    public YdIcon requestIcon(Context context, String mediaId, int width, int height) {
        if (context == null || TextUtils.isEmpty(mediaId)) {
            LogUtil.printE("requestNative: context is null or media is null");
            return null;
        }
        ydIcon = new YdIcon.Builder(context)
                .setKey(mediaId)
                .setUserId(HDBaseDataStorage.getInstance().getVirtualUserId())
                .setChannelId(HDBaseDataStorage.getInstance().getChannel())
                .setWidth(width)
                .setHeight(height)
                .setIconListener(new YdIcon.IconListener() {
                    @Override
                    public void onAdReceived(String msg) {

                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        onAdIconFailed(error);
                    }

                    @Override
                    public void onAdDisplay(View view) {
                        onAdIconDisplay(view);
                    }

                    @Override
                    public void onAdClose(View view) {

                    }
                })
                .build();
        ydIcon.requestIcon();
        return ydIcon;
    }

    public void requestVideo(Context context, String mediaId) {
        // The lock covers the checks, the key update and the scheduling, while the build itself
        // runs on the main thread. Activity.runOnUiThread runs it inline when already on the UI
        // thread, still holding the lock, and otherwise posts it, as the Handler path always does.
        synchronized (this) {
            if (context == null || TextUtils.isEmpty(mediaId)) {
                LogUtil.printE("requestVideo: context is null or media is null");
                return;
            }
            this.videoMedia = mediaId;
            // Builds the rewarded video with the captured context and key, replaces ydVideo, and
            // wires its callbacks to the onAdVideo relays; when posted, this runs after the lock
            // has been released.
            Runnable build = new Runnable() {
                @Override
                public void run() {
                    ydVideo = new YdVideo.Builder(context)
                            .setKey(mediaId)
                            .setVideoListener(new YdVideo.VideoListener() {
                                @Override
                                public void onVideoPrepared() {
                                    onAdVideoPrepared();
                                }

                                @Override
                                public void onVideoReward() {
                                    onAdVideoReward();
                                }

                                @Override
                                public void onAdClose() {
                                    onAdVideoClose();
                                }

                                @Override
                                public void onAdFailed(YdError error) {
                                    onAdVideoFailed(error);
                                }
                            })
                            .build();
                    // When run inline, this re-enters the same monitor. Java allows that because
                    // intrinsic locks are reentrant.
                    requestVideo();
                }
            };
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(build);
            } else {
                new Handler(Looper.getMainLooper()).post(build);
            }
        }
    }

    /**
     * Starts loading only an existing video that is not yet ready, so a loaded video is never
     * requested again.
     */
    public void requestVideo() {
        synchronized (this) {
            if (ydVideo == null || ydVideo.isReady()) {
                LogUtil.printE("requestVideo: ydVideo null " + (ydVideo == null) + " or is ready");
                return;
            }
            ydVideo.requestRewardVideo();
        }
    }

    /**
     * Shows only a loaded interstitial; otherwise it logs. onAdInterstitialReady relies on this to
     * show the ad as soon as it arrives.
     */
    public void showInterstitial() {
        if (ydInterstitial == null || !ydInterstitial.isReady()) {
            LogUtil.printE("showInterstitial: ydInterstitial null " + (ydInterstitial == null) + " or no ready");
            return;
        }
        ydInterstitial.show();
    }

    /**
     * Unlike isInterstitialReady, this does not require a listener to be set.
     */
    public boolean isVideoReady() {
        if (ydVideo == null) {
            return false;
        }
        return ydVideo.isReady();
    }

    /**
     * Shows only a loaded video. onAdVideoPrepared calls it right after the listener hears of
     * preparation.
     */
    public void showVideo() {
        if (ydVideo == null || !ydVideo.isReady()) {
            LogUtil.printE("showVideo: ydVideo null " + (ydVideo == null) + " or no ready");
            return;
        }
        ydVideo.show();
    }

    public void destroyBanner() {
        if (ydBanner != null) {
            ydBanner.destroy();
        }
    }

    public void destroyIcon() {
        if (ydIcon != null) {
            ydIcon.destroy();
        }
    }

    public void destroyVideo() {
        if (ydVideo != null) {
            ydVideo.destroy();
        }
    }

    /**
     * Destroys the held video before storing the new one. Passing null releases the current video
     * and clears the field, and passing the held instance destroys it and keeps it.
     */
    public void setVideo(YdVideo ydVideo) {
        if (this.ydVideo != null) {
            this.ydVideo.destroy();
        }
        this.ydVideo = ydVideo;
    }

    /**
     * Replaces any earlier video listener. With null, video callbacks are logged and dropped, and
     * a prepared video is no longer shown automatically.
     */
    public void setOnVideoListener(OnVideoListener listener) {
        this.onVideoListener = listener;
    }

    public void setOnIconListener(OnIconListener listener) {
        this.onIconListener = listener;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
    }

    public void setOnNativeListener(OnNativeListener listener) {
        this.onNativeListener = listener;
    }

    public void setOnNativeTemplateListener(OnNativeTemplateListener listener) {
        this.onNativeTemplateListener = listener;
    }

    public void setOnNativeTemplateClickListener(OnNativeTemplateClickListener listener) {
        this.onNativeTemplateClickListener = listener;
    }

    /**
     * Also gates interstitialKeyDown, isInterstitialReady and the automatic show on ready, all of
     * which do nothing while this is null.
     */
    public void setOnInterstitialListener(OnInterstitialListener listener) {
        this.onInterstitialListener = listener;
    }

    /**
     * The relays from here down share one pattern: with no listener, or with a null payload where
     * one is passed, the event is logged and dropped; otherwise it goes to the registered
     * listener.
     */
    final void onAdVideoReward() {
        if (onVideoListener == null) {
            LogUtil.printE("onAdVideoReward: callback is null.");
            return;
        }
        onVideoListener.onVideoReward();
    }

    final void onAdVideoFailed(YdError error) {
        if (onVideoListener == null || error == null) {
            LogUtil.printE("onAdVideoFailed: video error callback is null or data is null");
            return;
        }
        onVideoListener.onAdFailed(error);
    }

    /**
     * With no listener, the method returns before showVideo, so a prepared video is neither
     * reported nor shown until showVideo is called directly.
     */
    final void onAdVideoPrepared() {
        if (onVideoListener == null) {
            LogUtil.printE("onVideoPrepared: callback is null.");
            return;
        }
        onVideoListener.onVideoPrepared();
        // The SDK plays a prepared video at once; after a listener that showed it, nothing is left to show.
        showVideo();
    }

    final void onAdVideoClose() {
        if (onVideoListener == null) {
            LogUtil.printE("onAdVideoClose: callback is null.");
            return;
        }
        onVideoListener.onAdClose();
    }

    /**
     * A null view is dropped, just as a missing listener is.
     */
    public void onAdBannerReceived(View view) {
        if (onBannerListener == null || view == null) {
            LogUtil.printE("onAdBannerReceived: icon error callback is null or data is null");
            return;
        }
        onBannerListener.onReceived(view);
    }

    public void onAdBannerFailed(YdError error) {
        if (onBannerListener == null || error == null) {
            LogUtil.printE("onAdBannerFailed: icon error callback is null or data is null");
            return;
        }
        onBannerListener.onAdFailed(error);
    }

    public void onAdBannerClose() {
        if (onBannerListener == null) {
            LogUtil.printE("onAdBannerReceived: icon error callback is null");
            return;
        }
        onBannerListener.onClose();
    }

    public void onAdIconDisplay(View view) {
        if (onIconListener == null || view == null) {
            LogUtil.printE("onAdIconDisplay: icon error callback is null or data is null");
            return;
        }
        onIconListener.onAdDisplay(view);
    }

    public void onAdIconFailed(YdError error) {
        if (onIconListener == null || error == null) {
            LogUtil.printE("onAdIconFailed: icon error callback is null or data is null");
            return;
        }
        onIconListener.onAdFailed(error);
    }

    /**
     * Received native data is relayed as a display event; a null list is dropped.
     */
    final void onAdNativeDisplay(List<YdNativePojo> data) {
        if (onNativeListener == null || data == null) {
            LogUtil.printE("onAdNativeDisplay: native error callback is null or data is null");
            return;
        }
        onNativeListener.onAdDisplay(data);
    }

    /**
     * Unlike the other relays, this returns without logging. The listener hears of readiness
     * first, and then the ad is shown; with no listener, the loaded ad stays unshown until
     * showInterstitial is called.
     */
    final void onAdInterstitialReady() {
        if (onInterstitialListener == null) {
            return;
        }
        onInterstitialListener.onAdReady();
        showInterstitial();
    }

    final void onAdInterstitialFailed(YdError error) {
        if (onInterstitialListener == null || error == null) {
            LogUtil.printE("onAdInterstitialFailed: interstitial error callback is null or data is null");
            return;
        }
        onInterstitialListener.onAdFailed(error);
    }

    final void onAdInterstitialClose() {
        if (onInterstitialListener == null) {
            LogUtil.printE("onAdInterstitialClose: callback is null.");
            return;
        }
        onInterstitialListener.onAdClose();
    }


    /**
     * The container is filled whether or not a listener is set. Its views are cleared, then each
     * received view is added in order, so an empty list leaves it empty. Android's addView throws
     * if a view already has a parent.
     */
    final void onAdNativeTemplateReceived(List<View> ads) {
        if (templateContainer != null && ads != null) {
            templateContainer.removeAllViews();
            for (View ad : ads) {
                templateContainer.addView(ad);
            }
        }
        // A null list skips both the container and the listener.
        if (onNativeTemplateListener == null || ads == null) {
            LogUtil.printE("onAdNativeTemplateReceived: native error callback is null or data is null");
            return;
        }
        onNativeTemplateListener.onAdDisplay(ads);
    }

    final void onAdNativeFailed(YdError error) {
        if (onNativeListener == null || error == null) {
            LogUtil.printE("onAdNativeFailed: native error callback is null or data is null");
            return;
        }
        onNativeListener.onAdFailed(error);
    }

    final void onAdNativeTemplateFailed(YdError error) {
        if (onNativeTemplateListener == null || error == null) {
            LogUtil.printE("onAdNativeTemplateFailed: native error callback is null or data is null");
            return;
        }
        onNativeTemplateListener.onAdFailed(error);
    }

    public interface OnIconListener {
        void onAdDisplay(View view);

        void onAdFailed(YdError error);

        void onAdClick(String adId);
    }

    public interface OnBannerListener {
        void onReceived(View view);

        void onAdFailed(YdError error);

        void onClose();
    }

    public interface OnVideoListener {
        void onVideoReward();

        void onAdFailed(YdError error);

        void onVideoPrepared();

        void onAdClose();
    }

    public interface OnNativeListener {
        void onAdDisplay(List<YdNativePojo> data);

        void onAdFailed(YdError error);
    }

    public interface OnNativeTemplateListener {
        void onAdDisplay(List<View> ads);

        void onAdFailed(YdError error);
    }

    public interface OnNativeTemplateClickListener {
        void onAdDisplay(List<View> ads);

        void onAdClick(int position, String tag);

        void onAdClose(View ads);

        void onAdFailed(YdError error);
    }

    /**
     * onAdReady is followed at once by an attempt to show the interstitial.
     */
    public interface OnInterstitialListener {
        void onAdReady();

        void onAdFailed(YdError error);

        void onAdClose();
    }

    /**
     * The task modules' own listener shapes: each is wrapped in a ListenerAdapter, which shows a
     * video or interstitial as soon as it is ready and turns the events into the shape's own.
     */
    public void setOnVideoListener(Object listener) {
        // Java picks the overload by static type. An argument declared as OnVideoListener goes to
        // the typed setter unwrapped, while any argument typed as Object lands here and is
        // wrapped, even if it implements OnVideoListener.
        this.onVideoListener = new ListenerAdapter(listener);
    }

    public void setOnInterstitialListener(Object listener) {
        // The adapter's onAdReady, onAdFailed and onAdClose then serve the interstitial events.
        this.onInterstitialListener = new ListenerAdapter(listener);
    }

    public void setOnNativeTemplateClickListener(Object listener) {
        // The adapter then receives display, click, close and failure events for templates.
        this.onNativeTemplateClickListener = new ListenerAdapter(listener);
    }

    /**
     * Codes the adapter passes to resort: 200 with the tag on a click, -1 with "close" and the
     * closed view on a close, and the error code (404 for a null error) with its message on a
     * failure.
     */
    public interface OnNativeTemplateClick {
        void resort(int code, String message, View adView);
    }

    /**
     * One object stands in for three listener interfaces, whose same-signature methods
     * onAdFailed(YdError) and onAdClose() share one body. Each method checks the wrapped object
     * against listener types in a fixed order and calls only the first match, so an object
     * implementing several types is reached only through the earliest one; an object matching none
     * is ignored.
     */
    static final class ListenerAdapter implements OnVideoListener, OnInterstitialListener, OnNativeTemplateClickListener {
        private final Object listener;
        /**
         * Whether a reward arrived since the last prepared video; onAdClose uses it to tell a
         * completed view from a skipped one.
         */
        private boolean rewarded;

        ListenerAdapter(Object listener) {
            this.listener = listener;
        }

        /**
         * A null error maps to an empty message, so the failure branches can still pass a message.
         */
        private static String message(YdError error) {
            return error == null ? "" : error.getMsg();
        }

        @Override
        public void onVideoPrepared() {
            // shown by the manager; the listener hears of it as an exposure
            rewarded = false;
            // Routed through onAdReady, so a prepared video and a ready interstitial produce the
            // same show or exposure call.
            onAdReady();
        }

        @Override
        public void onVideoReward() {
            // Set before dispatch so that a later onAdClose sees it for every listener type. Only
            // OnYdVideoListener is told of the reward itself, with an empty reward string,
            // followed at once by completion.
            rewarded = true;
            if (listener instanceof OnYdVideoListener) {
                ((OnYdVideoListener) listener).onYdVideoReward("");
                ((OnYdVideoListener) listener).onYdVideoComplete();
            }
        }

        @Override
        public void onAdReady() {
            // Show-style listeners are checked first, then exposure-style ones, then the
            // BaseYdAdManager types, which receive a null argument.
            if (listener instanceof OnBaseVideoListener) {
                ((OnBaseVideoListener) listener).onShow();
            } else if (listener instanceof OnBaseInsertListener) {
                ((OnBaseInsertListener) listener).onShow();
            } else if (listener instanceof OnYdVideoListener) {
                ((OnYdVideoListener) listener).onYdAdExposure();
            } else if (listener instanceof OnYdInterstitialListener) {
                ((OnYdInterstitialListener) listener).onYdAdExposure();
            } else if (listener instanceof BaseYdAdManager.OnVideoListener) {
                ((BaseYdAdManager.OnVideoListener) listener).onAdShow(null);
            } else if (listener instanceof BaseYdAdManager.OnInterstitialListener) {
                ((BaseYdAdManager.OnInterstitialListener) listener).onAdShow(null);
            }
        }

        @Override
        public void onAdFailed(YdError error) {
            // The message-based listeners get the error text, while OnBaseVideoListener and
            // OnBaseInsertListener are told through onClose. OnNativeTemplateClick gets the code
            // as an int and ViewEventAdListener gets it as a string, 404 in both when the error is
            // null. Of the manager's relays, only template failures pass a null error through to
            // here.
            if (listener instanceof OnYdVideoListener) {
                ((OnYdVideoListener) listener).onYdAdFailed(message(error));
            } else if (listener instanceof OnYdInterstitialListener) {
                ((OnYdInterstitialListener) listener).onYdAdFailed(message(error));
            } else if (listener instanceof OnAdListener) {
                ((OnAdListener) listener).onVideoOpenError(message(error));
            } else if (listener instanceof BaseYdAdManager.OnVideoListener) {
                ((BaseYdAdManager.OnVideoListener) listener).onAdFailed(message(error));
            } else if (listener instanceof BaseYdAdManager.OnInterstitialListener) {
                ((BaseYdAdManager.OnInterstitialListener) listener).onAdFailed(message(error));
            } else if (listener instanceof OnBaseVideoListener) {
                ((OnBaseVideoListener) listener).onClose();
            } else if (listener instanceof OnBaseInsertListener) {
                ((OnBaseInsertListener) listener).onClose();
            } else if (listener instanceof OnNativeTemplateClick) {
                ((OnNativeTemplateClick) listener).resort(error == null ? 404 : error.getCode(), message(error), null);
            } else if (listener instanceof ViewEventAdListener) {
                ((ViewEventAdListener) listener).onError(error == null ? "404" : "" + error.getCode(), message(error));
            }
        }

        @Override
        public void onAdClose() {
            // For OnAdListener, a prepared video sets rewarded false, a reward sets it true, and
            // the close then reports onVideoComplete(1, ""); closing without a reward reports 0.
            // For an interstitial listener the flag stays false, since only video callbacks touch
            // it.
            if (listener instanceof OnBaseVideoListener) {
                ((OnBaseVideoListener) listener).onClose();
            } else if (listener instanceof OnBaseInsertListener) {
                ((OnBaseInsertListener) listener).onClose();
            } else if (listener instanceof OnYdVideoListener) {
                ((OnYdVideoListener) listener).onYdAdDismiss();
            } else if (listener instanceof OnYdInterstitialListener) {
                ((OnYdInterstitialListener) listener).onYdAdDismiss();
            } else if (listener instanceof OnAdListener) {
                ((OnAdListener) listener).onVideoComplete(rewarded ? 1 : 0, "");
            } else if (listener instanceof BaseYdAdManager.OnVideoListener) {
                // A BaseYdAdManager.OnVideoListener hears of a close only as a skip, and only when
                // no reward came; a rewarded close makes no call to it.
                if (!rewarded) {
                    ((BaseYdAdManager.OnVideoListener) listener).onAdSkip(null);
                }
            } else if (listener instanceof BaseYdAdManager.OnInterstitialListener) {
                ((BaseYdAdManager.OnInterstitialListener) listener).onAdClose(null);
            }
        }

        @Override
        public void onAdDisplay(List<View> ads) {
            // Template display reaches only ViewEventAdListener, as a success with a null
            // argument; the views themselves are not passed on.
            if (listener instanceof ViewEventAdListener) {
                ((ViewEventAdListener) listener).onReceiveSuccess(null);
            }
        }

        @Override
        public void onAdClick(int position, String tag) {
            // A click becomes resort with code 200 and the tag as its message, or a plain onClick
            // for ViewEventAdListener; the position is not forwarded.
            if (listener instanceof OnNativeTemplateClick) {
                ((OnNativeTemplateClick) listener).resort(200, tag, null);
            } else if (listener instanceof ViewEventAdListener) {
                ((ViewEventAdListener) listener).onClick();
            }
        }

        @Override
        public void onAdClose(View ads) {
            // A close reaches only OnNativeTemplateClick, with code -1 and the closed view.
            if (listener instanceof OnNativeTemplateClick) {
                ((OnNativeTemplateClick) listener).resort(-1, "close", ads);
            }
        }
    }
}
