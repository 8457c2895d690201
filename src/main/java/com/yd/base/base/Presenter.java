/*
 * Base presenter that a screen binds to its view and its BaseActivity, then uses for progress
 * bars, toasts, analytics events, activity launches and ad placements. attach keeps the view
 * behind a weak reference and keeps the context, its application context and the same context cast
 * to BaseActivity. Most activity helpers check the activity for null first, so after onDestroy
 * they do nothing. One lazily built YdAdManager serves the rewarded video, interstitial, native
 * template and banner requests, and detachView destroys it. The expected order is attach, then
 * init and the other lifecycle hooks, then onDestroy or destroy, which releases the view, the ad
 * manager and the context.
 */
package com.yd.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;

import com.yd.base.dialog.NativeDialogFragment;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.AdPoJo;
import com.yd.base.third.YdAdManager;
import com.yd.base.util.log.LogUtil;
import com.yd.config.exception.YdError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public abstract class Presenter<V>{
    /**
     * Weak, so the presenter does not keep the view alive; getView can return null and
     * isViewAttached false once the view is collected, even before detachView.
     */
    private Reference<V> mViewRef;
    protected Context mApplicationContext;
    public BaseActivity mActivity;
    public Context context;
    public Presenter() {
    }

    protected void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    protected void attachContext(Context context) {
        this.context = context;
        mApplicationContext = context.getApplicationContext();
        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException here, after the two fields above have already been set.
        mActivity = (BaseActivity)context;
    }
    /**
     * Set the context as empty so that the contents can be released
     */
    void detachContext() {
        context = null;
        mApplicationContext = null;
        mActivity = null;
    }

    /**
     * Set view to be empty, to release the view
     */
    void detachView() {
        // mViewRef is null before attach and after a first detach, so a second call skips this
        // step.
        if (null != mViewRef) {
            mViewRef.clear();
            mViewRef = null;
        }
        // The shared ad manager is destroyed and dropped together with the view; a later
        // getAdManager call builds a new instance.
        if(null != ydAdManager){
            ydAdManager.destroy();
            ydAdManager = null;
        }
    }

    private YdAdManager ydAdManager;
    /**
     * Created on first use and then reused by every ad request of this presenter, so the listeners
     * that the request methods register all sit on this one object.
     */
    public YdAdManager getAdManager(){
        if (null == ydAdManager)
            ydAdManager = new YdAdManager();
        return ydAdManager;
    }

    public V getView() {
        if (mViewRef == null) {
            return null;
        } else {
            return mViewRef.get();
        }
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * baidu statics service
     * @param eventId
     * @param eventLabel
     */
    public void reportBaiDuAnalyseEvent(String eventId, String eventLabel){
        if(null != mActivity)
            mActivity.baiDuAnalyseEvent(eventId, eventLabel);
    }

    /**
     * is activity leave
     * @return
     */
    public boolean isLeave(){
        // Counts as gone when detached, with the activity null, as well as when the activity is
        // finishing.
        return null == mActivity || mActivity.isFinishing();
    }

    /**
     * The varargs flag goes straight to the activity; requestVideo passes true.
     */
    public void showProgressBar(final boolean... isTransparent){
        if (null != mActivity)
            mActivity.showProgressBar(isTransparent);
    }

    public void hideProgressBar(){
        if (null != mActivity){
            mActivity.hideProgressBar();
        }
    }

    public void startActivityForResult(Intent intent, int requestCode){
        if (null != mActivity && null != intent)
            mActivity.startActivityForResult(intent, requestCode);
    }

    public interface OnAdVideoListener{
        void onAdClose();
        void onAdFailed(YdError error);
        void onVideoReward();
    }

    /**
     * 激励视频
     * @param ad
     * @param listener
     */
    public void requestVideo(AdPoJo ad, final OnAdVideoListener listener){
        // Needs an attached activity and a non-empty videoMedia id; otherwise it logs and returns
        // before any progress bar is shown.
        if (null == mActivity || null == ad || TextUtils.isEmpty(ad.videoMedia)) {
            LogUtil.printE("NullException: media id is null or ad is null");
            return ;
        }
        // The progress bar stays up until the video is prepared or the request fails;
        // onVideoPrepared hides it and then shows the video.
        showProgressBar(true);
        getAdManager().setOnVideoListener(new YdAdManager.OnVideoListener() {
            @Override
            public void onVideoPrepared() {
                hideProgressBar();
                getAdManager().showVideo();
            }

            @Override
            public void onVideoReward() {
                if (null != listener)
                    listener.onVideoReward();
            }

            @Override
            public void onAdClose() {
                if (null != listener)
                    listener.onAdClose();
            }

            @Override
            public void onAdFailed(YdError ydError) {
                hideProgressBar();
                if (null != listener)
                    listener.onAdFailed(ydError);
            }
        });
        // The listener is registered above, before the request starts, so this request's callbacks
        // reach it.
        getAdManager().requestVideo(context, ad.videoMedia);
    }

    /**
     * 插屏
     * @param mediaId
     */
    private void loadInsertAd(final String mediaId){
        WeakReference<Activity> activity = new WeakReference<>(mActivity);
        if (null == activity.get())
            return;
        // The interstitial is a square a third of the stored screen width, e.g. a width of 1080 px
        // gives 360 x 360.
        int width = HDBaseDataStorage.getInstance().getWidthPixel() / 3; // 屏幕三分之一位置
        getAdManager().requestInterstitial(activity.get(),  width, width, mediaId);
        getAdManager().setOnInterstitialListener(new YdAdManager.OnInterstitialListener(){
            @Override
            public void onAdReady() {
                // Shown as soon as it is ready; close and failure are ignored.
                getAdManager().showInterstitial();
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdFailed(YdError ydError) {
            }
        });
    }

    private void requestAdToContainer(final Context context, AdPoJo adPoJo){
    }

    /**
     * 原生模板广告
     * @param container
     * @param mediaId
     * @param width
     * @param height
     */
    public void requestAdToNativeTemplate(final ViewGroup container, final String mediaId, final int width, final float height){
        // A missing id or container is logged along with which of the two was missing, and nothing
        // is requested.
        if (TextUtils.isEmpty(mediaId) || null == container) {
            LogUtil.printE("NullException: media id is null " + TextUtils.isEmpty(mediaId) + "\n view group is null " + (null == container));
            return ;
        }
        // Cleared before the request and again on display, so only the views from the latest
        // delivered list remain.
        container.removeAllViews();
        getAdManager().setOnNativeTemplateListener(new YdAdManager.OnNativeTemplateListener() {
            @Override
            public void onAdDisplay(List<View> ads) {
                container.removeAllViews();
                for (View ad : ads) {
                    container.addView(ad);
                }
            }

            @Override
            public void onAdFailed(YdError ydError) {
                // Failure is only logged; the container stays empty from the clear above.
                LogUtil.printI("广告（原生模板广告）请求失败，失败原因：" + ydError.getCodeAndMessage());
            }
        });
        getAdManager().requestNativeTemplate(container, mediaId, width, height);
    }

    //--------------横幅广告--------------//
    public void requestAdToBanner(final ViewGroup container, final String mediaId){
        if (TextUtils.isEmpty(mediaId) || null == container) {
            LogUtil.printE("NullException: media id is null " + TextUtils.isEmpty(mediaId) + "\n view group is null " + (null == container));
            return ;
        }
        container.removeAllViews();
        getAdManager().setOnBannerListener(new YdAdManager.OnBannerListener(){
            @Override
            public void onReceived(View view) {
                // Added to the container that was cleared at request time; onClose empties it
                // again.
                container.addView(view);
            }

            @Override
            public void onClose() {
                container.removeAllViews();
            }

            @Override
            public void onAdFailed(YdError ydError) {
            }
        });
        getAdManager().requestBanner(container.getContext(), mediaId, 0, 0);
    }
    //--------------横幅广告--------------//

    public void showAd(final AdPoJo adPoJo){

        // Shows at most one ad per presenter: isFirst is set once an interstitial or a native
        // template dialog is launched, and later calls return here.
        if (null == adPoJo)
            return;
        if (isFirst)
            return;
        String insertMedia = adPoJo.insertMedia;
        String nativeTemplateMedia = adPoJo.nativeTemplateMedia;
        // An interstitial id wins over a native template id, and the template needs an attached
        // activity for its FragmentManager; if neither branch runs, isFirst stays false and a
        // later call can try again.
        if (!TextUtils.isEmpty(insertMedia)){
            loadInsertAd(insertMedia);
            isFirst = true;
        } else if (!TextUtils.isEmpty(nativeTemplateMedia) && null != mActivity){
            Bundle args = new Bundle();
            // Hands the native template media id to NativeDialogFragment in its argument bundle.
            args.putString("kK/=8mTcLQFBj8", nativeTemplateMedia);
            NativeDialogFragment dialogFragment = new NativeDialogFragment();
            WeakReference<NativeDialogFragment> nativeDialogFragment = new WeakReference<>(dialogFragment);
            dialogFragment.showDialog(mActivity.getSupportFragmentManager(), args);
            isFirst = true;
        }
    }

    private boolean isFirst = false;

    /**
     * Binds the presenter to its screen: the view it fills and the activity it runs in.
     */
    public void attach(V view, Context context) {
        // View first, then context; the context must be a BaseActivity, as attachContext casts it.
        attachView(view);
        attachContext(context);
    }

    /** The screen's start; a presenter overrides what it loads. */
    public void init() {
    }

    public void initData() {
    }

    public void onResume() {
    }

    public void onBackPressed() {
        // The default back behaviour finishes the activity; it does nothing when detached.
        if (null != mActivity)
            mActivity.finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The screen's end: the ad manager and the references are released. */
    public void onDestroy() {
        // View and ad manager are released before the context references are cleared.
        detachView();
        detachContext();
    }

    public void destroy() {
        onDestroy();
    }

    public void runOnMainThread(Runnable runnable) {
        // A new Handler on the main looper each call; the runnable is always queued, so it runs
        // later even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void showShortToast(String text) {
        // Uses the application context so the toast does not hold the activity; skipped after
        // detach or for empty text.
        if (null != mApplicationContext && !TextUtils.isEmpty(text))
            Toast.makeText(mApplicationContext, text, Toast.LENGTH_SHORT).show();
    }

    private Gson gson;

    public Gson getGSONInstance() {
        // One Gson is created on first call and returned on every later call.
        if (null == gson)
            gson = new Gson();
        return gson;
    }
}
