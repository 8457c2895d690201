/*
 * Loads, shows and releases five kinds of ydsdk ads: rewarded video, interstitial, native, native
 * template and icon. The manager holds at most one instance of each kind in a field. The public
 * request methods build that instance with a key and an adapter that is given this manager, then
 * start loading it. The app registers listeners through the setters, and the package-private on…
 * methods pass events to them, logging and dropping any event whose listener or data is null. A
 * listener should be registered before its request, and show calls act only once the held ad
 * reports ready.
 */
package com.yd.base.third;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.util.DensityUtils;
import com.yd.base.util.log.LogUtil;
import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdIcon;
import com.yd.ydsdk.YdInterstitial;
import com.yd.ydsdk.YdNative;
import com.yd.ydsdk.YdTemplate;
import com.yd.ydsdk.YdVideo;

import java.lang.ref.WeakReference;
import java.util.List;

public class HDADManager {

    /**
     * 视频
     */
    YdVideo ydVideo;
    /**
     * Each field holds the latest ad of its kind. The request methods replace it, and the destroy,
     * show and ready methods act on whatever is held, so null means that kind was never built.
     */
    private YdNative ydNative;
    private YdInterstitial ydInterstitial;
    private YdTemplate ydTemplate;
    private YdIcon ydIcon;

    public HDADManager() {
    }

    /**
     * Set by requestVideo(Context, String) before its task is posted, so it holds the key of the
     * last accepted video request. This class never reads it.
     */
    public String videoMedia;

    /**
     * 设置视频监听
     *
     * @param onVideoListener
     */
    public void setOnVideoListener(OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    public void setOnNativeTemplateListener(OnNativeTemplateListener onNativeTemplateListener) {
        this.onNativeTemplateListener = onNativeTemplateListener;
    }

    /**
     * Listeners may stay null. Each forwarding method checks its listener first, so events that
     * arrive before a setter is called are dropped, not queued.
     */
    private OnVideoListener onVideoListener;
    private OnInterstitialListener onInterstitialListener;
    private OnNativeTemplateListener onNativeTemplateListener;
    private OnIconListener onIconListener;
    private OnNativeListener onNativeListener;

    /**
     * 销毁视频
     */
    public void destroyVideo() {
        // Only releases the held video. The field still points at it, so isVideoReady and
        // showVideo keep consulting that instance.
        if (ydVideo != null) {
            ydVideo.destroy();
        }
    }

    /**
     * 设置视频
     *
     * @param ydVideo
     */
    public void setVideo(YdVideo ydVideo) {
        // Destroys the previous video before storing the new one, so at most one video stays held.
        // A null argument just empties the slot after that.
        YdVideo oldydVideo = this.ydVideo;
        if (oldydVideo != null) {
            oldydVideo.destroy();
        }
        this.ydVideo = ydVideo;
    }

    /**
     * 获取视频
     *
     * @return
     */
    public YdVideo getVideo() {
        return ydVideo;
    }

    /**
     * 获取插屏
     *
     * @return
     */
    public YdInterstitial getInterstitial() {
        return ydInterstitial;
    }

    /**
     * 获取信息流
     *
     * @return
     */
    public YdNative getNative() {
        return ydNative;
    }

    /**
     * 请求插屏广告
     *
     * @param context
     * @param width
     * @param height
     * @param mediaId
     */
    public void requestInterstitial(Activity context, int width, int height, String mediaId) {

        // A ready interstitial is kept: the method returns before validation or a rebuild, so a
        // repeated request does not discard a loaded ad.
        if (null != ydInterstitial && ydInterstitial.isReady()) {
            return;
        }

        if (context == null || TextUtils.isEmpty(mediaId)) {
            LogUtil.printE("requestInterstitial: context null " + (context == null) + "mediaId is null");
            return;
        }
        // Unlike the native, template and icon builders, this one sets no channel or user id.
        // Width and height go to the SDK unchanged.
        ydInterstitial = new YdInterstitial.Builder(context)
                .setKey(mediaId)
                .setWidth(width)
                .setHeight(height)
                .setInterstitialListener(new InterstitialListenerAdapter(this))
                .build();
        // Loading goes through the no-arg overload, which repeats the null and ready checks.
        requestInterstitial();
    }

    /**
     * 请求视频
     *
     * @param activity
     * @param media
     */
    public void requestVideo(Context activity, String media) {
        // Uses the same monitor as requestVideo(), so storing videoMedia and posting the task do
        // not interleave with another video request on this manager.
        synchronized (this) {
            if (activity == null || TextUtils.isEmpty(media)) {
                LogUtil.printE("requestVideo: context is null or media is null");
                return;
            }
            // The context must be a FragmentActivity at runtime, or the cast throws
            // ClassCastException. On the UI thread runOnUiThread runs the task at once, inside the
            // lock. From another thread the task is queued and runs later.
            this.videoMedia = media;
            ((FragmentActivity) activity).runOnUiThread(new VideoRequestTask(this, activity, media));
        }
    }

    /**
     * 请求原生
     *
     * @param context
     * @param media
     * @return
     */
    public YdNative requestNative(Context context, String media) {

        // Returns null instead of throwing when the context or key is missing, so callers must
        // null-check. Otherwise every call builds a new YdNative that asks for exactly one ad.
        if (context == null || TextUtils.isEmpty(media)) {
            LogUtil.printE("requestNative: context is null or media is null");
            return null;
        }
        ydNative = new YdNative.Builder(context)
                .setChannelId(HDBaseDataStorage.getInstance().getChannel())
                .setUserId(HDBaseDataStorage.getInstance().getVirtualUserId())
                .setKey(media) //广告位id
                .setAdCount(1)
                .setNativeListener(new NativeListenerAdapter(this))
                .build();
        // Loading starts before the instance is returned, so results come through the registered
        // listener, not through the return value.
        ydNative.requestNative();
        return ydNative;
    }

    /**
     * 请求原生模板
     *
     * @param rl_ad_tt    原生模板父容器
     * @param templateKey 原生模板Key
     */
    public void requestNativeTemplate(ViewGroup rl_ad_tt,
                                      String templateKey
    ) {
        // The container's context must be a FragmentActivity. The width in dp comes from the
        // stored screen width in pixels, passed through px2dip.
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference(((FragmentActivity) rl_ad_tt.getContext()));
        int argDimenWidth = 0;
        try {
            argDimenWidth = HDBaseDataStorage.getInstance().getWidthPixel();
            argDimenWidth = DensityUtils.px2dip(argDimenWidth);
        } catch (Exception e) {
            // 获取宽度失败时使用下方的默认宽度
        }
        // If the stored width is 0, if px2dip yields 0 or less, or if the lookup throws, the width
        // stays non-positive and becomes 330.
        if (argDimenWidth <= 0) {
            argDimenWidth = 330;
        }
        // Requests one ad with height 0 and layout type 2, the same type the ratio overload picks
        // for 1.78f.
        requestNativeTemplate(activityWeakReference.get(), templateKey, 1,
                argDimenWidth, 0, 2);

    }

    /**
     * Like the two-argument form, but it empties the container first and subtracts plus pixels
     * from the screen width before converting. The layout type is chosen from ratio.
     */
    public void requestNativeTemplate(ViewGroup rl_ad_tt,
                                      String templateKey,
                                      int plus,
                                      float ratio
    ) {
        WeakReference<FragmentActivity> activityWeakReference = new WeakReference(((FragmentActivity) rl_ad_tt.getContext()));
        int argDimenWidth = 0;
        try {
            // Clearing happens inside the try, so the container is emptied even when the width
            // lookup then throws.
            rl_ad_tt.removeAllViews();
            argDimenWidth = HDBaseDataStorage.getInstance().getWidthPixel() - plus;
            argDimenWidth = DensityUtils.px2dip(argDimenWidth);
        } catch (Exception e) {
        } finally {
            // The fallback sits in finally, so it covers both a thrown exception and a
            // non-positive result. For example, 20 pixels minus a plus of 40 gives -20, which
            // becomes 330.
            if (argDimenWidth <= 0) {
                argDimenWidth = 330;
            }
        }
        int type;
        // Floats are compared exactly. Only ratios equal to the literals 3.0f, 1.32f and 1.78f map
        // to types 0, 1 and 2. Any other value, such as 1.5f, sends type 404 to the SDK.
        if (ratio == 3.0f) {
            type = 0;
        } else if (ratio == 1.32f) {
            type = 1;
        } else if (ratio == 1.78f) {
            type = 2;
        } else {
            type = 404;
        }
        requestNativeTemplate(activityWeakReference.get(), templateKey, 1,
                argDimenWidth, 0, type);
    }

    /**
     * @param context
     * @param templateKey //广告场景key
     * @param needNum    // 广告的数量
     * @param width      // 广告的大小
     * @param height     // 广告的大小
     * @param layoutType // 广告的样式
     * @return
     */
    public YdTemplate requestNativeTemplate(Context context, String templateKey, int needNum,
                                            int width, int height, int layoutType) {

        // Returns null without building anything when the context or key is missing. This also
        // covers the ViewGroup overloads passing a null activity from their weak reference.
        if (context == null || TextUtils.isEmpty(templateKey)) {
            LogUtil.printE("requestNativeTemplate: context is null or media is null");
            return null;
        }
        // Every call replaces the held template. requestAD starts loading at once, and the views
        // arrive through onAdNativeTemplateReceived's listener path, not through the return value.
        ydTemplate = new YdTemplate.Builder(context)
                .setChannelId(HDBaseDataStorage.getInstance().getChannel())
                .setUserId(HDBaseDataStorage.getInstance().getVirtualUserId())
                .setKey(templateKey)  //广告位id
                .setAdCount(needNum)   //广告数量
                .setWidth(width)   //广告位宽高
                .setLayoutType(layoutType)   //广告样式
                .setHeight(height)   //广告位宽高
                .setTemplateListener(new TemplateListenerAdapter(this))
                .build();
        ydTemplate.requestAD();
        return ydTemplate;
    }

    /**
     * 请求图标广告
     *
     * @param context
     * @param iconMedia
     * @param width
     * @param height
     * @return
     */
    public YdIcon requestIcon(Context context, String iconMedia, int width, int height) {
        // Same null-returning guard as requestNative, including its log text.
        if (context == null || TextUtils.isEmpty(iconMedia)) {
            LogUtil.printE("requestNative: context is null or media is null");
            return null;
        }
        ydIcon = new YdIcon.Builder(context)
                .setKey(iconMedia)
                .setUserId(HDBaseDataStorage.getInstance().getVirtualUserId())
                .setChannelId(HDBaseDataStorage.getInstance().getChannel())
                .setWidth(width)
                .setHeight(height)
                .setIconListener(new IconListenerAdapter(this))
                .build();
        // Loading starts before the instance is returned. The icon's display and failure reach the
        // app only through onAdIconDisplay and onAdIconFailed.
        ydIcon.requestIcon();
        return ydIcon;
    }

    /**
     * 销毁插屏广告
     */
    public void destroyInterstitial() {
        if (null != ydInterstitial) {
            ydInterstitial.destroy();
        }
    }

    /**
     * 销毁原生广告
     */
    public void destroyNative() {
        if (null != ydNative) {
            ydNative.destroy();
        }
    }

    /**
     * 销毁图标
     */
    public void destroyIcon() {
        if (null != ydIcon) {
            ydIcon.destroy();
        }
    }

    /**
     * 销毁原生模板
     */
    public void destroyNativeTemplate() {
        if (null != ydTemplate) {
            ydTemplate.destroy();
        }
    }

    /**
     * Releases the held ads in the order video, native, template, interstitial, icon. Each step
     * skips a null field, so this can be called at any point, even before any request.
     */
    public void destroy() {
        //销毁视频相关资源
        destroyVideo();
        //销毁信息流相关资源
        destroyNative();
        //销毁原生模板相关资源
        destroyNativeTemplate();

        destroyInterstitial();
        destroyIcon();
    }

    /**
     * 设置图标监听
     *
     * @param onIconListener
     */
    public void setOnIconListener(OnIconListener onIconListener) {
        this.onIconListener = onIconListener;
    }

    /**
     * 展示图标广告
     *
     * @param view
     */
    public void onAdIconDisplay(View view) {
        // Public, unlike the other forwarding methods. A null view or a missing icon listener is
        // logged and dropped.
        if (null != onIconListener && null != view) {
            onIconListener.onAdDisplay(view);
        } else {
            LogUtil.printE("onAdIconDisplay: icon error callback is null or data is null");
        }
    }

    /**
     * 图标加载失败
     *
     * @param throwable
     */
    public void onAdIconFailed(YdError throwable) {
        if (null != onIconListener && null != throwable) {
            onIconListener.onAdFailed(throwable);
        } else {
            LogUtil.printE("onAdIconFailed: icon error callback is null or data is null");
        }
    }

    /**
     * 设置原生监听
     *
     * @param onNativeListener
     */
    public void setOnNativeListener(OnNativeListener onNativeListener) {
        this.onNativeListener = onNativeListener;
    }

    /**
     * 设置插屏监听
     *
     * @param onInterstitialListener
     */
    public void setOnInterstitialListener(OnInterstitialListener onInterstitialListener) {
        this.onInterstitialListener = onInterstitialListener;
    }

    /**
     * 判断插屏广告是否准备就绪
     *
     * @return
     */
    public boolean isInterstitialReady() {
        // Reports false whenever no interstitial listener is registered, even if a loaded ad is
        // held. Only when both are present is the SDK asked.
        if (null == onInterstitialListener || null == ydInterstitial) {
            return false;
        }
        return ydInterstitial.isReady();
    }

    /**
     * 判断视频广告是否准备就绪
     *
     * @return
     */
    public boolean isVideoReady() {
        if (null == ydVideo) {
            return false;
        }
        return ydVideo.isReady();
    }

    /**
     * 展示插屏
     */
    public void showInterstitial() {
        // Shows only a ready ad. Otherwise the log flag records whether the ad is missing (true)
        // or just not loaded yet (false).
        if (null != ydInterstitial && ydInterstitial.isReady()) {
            ydInterstitial.show();
        } else {
            LogUtil.printE("showInterstitial: ydInterstitial null " + (ydInterstitial == null) + " or no ready");
        }
    }

    /**
     * 展示视频
     */
    public void showVideo() {
        if (null != ydVideo && ydVideo.isReady()) {
            ydVideo.show();
        } else {
            LogUtil.printE("showVideo: ydVideo null " + (ydVideo == null) + " or no ready");
        }
    }

    /**
     * 插屏按键点击事件
     *
     * @param keyCode
     * @param keyEvent
     * @return
     */
    public boolean interstitialKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returns false, leaving the key to the caller, when no listener or no interstitial is
        // held. Otherwise the SDK decides whether the key is consumed.
        if (null == onInterstitialListener || null == ydInterstitial) {
            return false;
        }
        return ydInterstitial.keyDown(keyCode, keyEvent);


    }

    /**
     * 插屏准备
     */
    final void onAdInterstitialReady() {
        // These callbacks are package-private and final, so classes in this package can call them
        // but subclasses cannot override them. A ready event with no listener is dropped without
        // any log, unlike the other callbacks.
        if (null == onInterstitialListener) {
            return;
        }
        onInterstitialListener.onAdReady();
    }

    /**
     * 插屏失败
     *
     * @param throwable
     */
    final void onAdInterstitialFailed(YdError throwable) {

        // Failure callbacks also need a non-null error. A null error is logged and never reaches
        // the listener.
        if (null == onInterstitialListener || null == throwable) {
            LogUtil.printE("onAdInterstitialFailed: interstitial error callback is null or data is null");
            return;
        }
        onInterstitialListener.onAdFailed(throwable);

    }

    /**
     * 插屏关闭
     */
    final void onAdInterstitialClose() {
        if (null == onInterstitialListener) {
            LogUtil.printE("onAdInterstitialClose: callback is null.");
            return;
        }

        onInterstitialListener.onAdClose();
    }

    /**
     * 信息流加载失败
     *
     * @param throwable
     */
    final void onAdNativeFailed(YdError throwable) {

        if (null == onNativeListener || null == throwable) {
            LogUtil.printE("onAdNativeFailed: native error callback is null or data is null");
            return;
        }
        onNativeListener.onAdFailed(throwable);

    }

    /**
     * 展示信息流
     *
     * @param data
     */
    final void onAdNativeDisplay(List<YdNativePojo> data) {
        // A null list is dropped, but an empty list is passed on unchanged.
        if (null == onNativeListener || null == data) {
            LogUtil.printE("onAdNativeDisplay: native error callback is null or data is null");
            return;
        }
        onNativeListener.onAdDisplay(data);
    }

    /**
     * 视频关闭
     */
    final void onAdVideoClose() {
        // The three video callbacks without an argument differ only in which listener method they
        // call; each logs when no listener is set.
        if (null == onVideoListener) {
            LogUtil.printE("onAdVideoClose: callback is null.");
            return;
        }
        onVideoListener.onAdClose();
    }

    /**
     * 视频准备就绪
     */
    final void onAdVideoPrepared() {
        if (null == onVideoListener) {
            LogUtil.printE("onVideoPrepared: callback is null.");
            return;
        }
        onVideoListener.onVideoPrepared();
    }

    /**
     * 视频奖励
     */
    final void onAdVideoReward() {
        if (null == onVideoListener) {
            LogUtil.printE("onAdVideoReward: callback is null.");
            return;
        }
        onVideoListener.onVideoReward();
    }

    /**
     * 视频加载失败
     *
     * @param throwable
     */
    final void onAdVideoFailed(YdError throwable) {

        if (null == onVideoListener || null == throwable) {
            LogUtil.printE("onAdVideoFailed: video error callback is null or data is null");
            return;
        }
        onVideoListener.onAdFailed(throwable);

    }

    /**
     * 模板加载展示
     *
     * @param viewList
     */
    final void onAdNativeTemplateReceived(List<View> viewList) {
        // A null view list is dropped; an empty list is forwarded unchanged.
        if (null == onNativeTemplateListener || null == viewList) {
            LogUtil.printE("onAdNativeTemplateReceived: native error callback is null or data is null");
            return;
        }
        onNativeTemplateListener.onAdDisplay(viewList);
    }

    /**
     * 模板加载失败
     *
     * @param exception
     */
    final void onAdNativeTemplateFailed(YdError exception) {
        if (null == onNativeTemplateListener || null == exception) {
            LogUtil.printE("onAdNativeTemplateFailed: native error callback is null or data is null");
            return;
        }
        onNativeTemplateListener.onAdFailed(exception);
    }

    /**
     * 请求插屏
     */
    public void requestInterstitial() {
        // Loads only when an instance exists and is not yet ready. Both skipped cases share one
        // log line, and its flag tells them apart.
        if (null == ydInterstitial || ydInterstitial.isReady()) {
            LogUtil.printE("requestInterstitial: ydInterstitial null " + (ydInterstitial == null) + " or is ready");
        } else {
            ydInterstitial.requestInterstitial();
        }
    }

    /**
     * 请求原生广告数据
     *
     * @return YdNative
     */
    public YdNative requestNative() {
        // Reloads the held native ad without rebuilding it. If none was built, it logs and returns
        // null.
        if (null == ydNative) {
            LogUtil.printE("requestNative: ydNative null " + (ydNative == null) + " or is ready");
        } else {
            ydNative.requestNative();
        }
        return ydNative;
    }

    /**
     * 请求视频
     */
    public void requestVideo() {
        synchronized (this) {
            // Holds the same lock as requestVideo(Context, String). A video that is already ready
            // is not reloaded.
            if (null == ydVideo || ydVideo.isReady()) {
                LogUtil.printE("requestVideo: ydVideo null " + (ydVideo == null) + " or is ready");
            } else {
                ydVideo.requestRewardVideo();
            }

        }
    }

    /**
     * Implemented by the app and registered with setOnInterstitialListener. Its three methods are
     * reached through onAdInterstitialReady, onAdInterstitialFailed and onAdInterstitialClose.
     */
    public interface OnInterstitialListener {

        void onAdReady();

        void onAdFailed(YdError ydError);

        void onAdClose();

    }

    /**
     * This class never calls onAdClick. onAdDisplay and onAdFailed are reached through
     * onAdIconDisplay and onAdIconFailed.
     */
    public interface OnIconListener {

        void onAdDisplay(View view);

        void onAdClick(String key);

        void onAdFailed(YdError ydError);
    }

    /**
     * Receives the native ad list from onAdNativeDisplay and errors from onAdNativeFailed.
     */
    public interface OnNativeListener {

        void onAdDisplay(List<YdNativePojo> data);

        void onAdFailed(YdError ydError);
    }

    /**
     * Receives the four video events passed on by onAdVideoPrepared, onAdVideoReward,
     * onAdVideoClose and onAdVideoFailed.
     */
    public interface OnVideoListener {

        void onVideoPrepared();

        void onVideoReward();

        void onAdClose();

        void onAdFailed(YdError ydError);
    }

    /**
     * Receives template views from onAdNativeTemplateReceived and errors from
     * onAdNativeTemplateFailed.
     */
    public interface OnNativeTemplateListener {

        void onAdDisplay(List<View> data);

        void onAdFailed(YdError ydError);
    }

}
