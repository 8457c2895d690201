/*
 * Declares the ad-loading entry points and the callbacks they report to. Each load takes an
 * activity, a request and a callback. Splash loads deliver an AdViewCallback, item loads a list of
 * AdInteraction, and list and page loads a list of AdViewHolder2 with a position. All of them
 * report failures through onError with a code and a message.
 */
package ad.loader;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import ad.request.AdRequest;
import ad.splash.AdInteraction;
import ad.splash.AdViewCallback;

import java.util.List;

public interface AdLoader {

    /**
     * 请求splash广告数据, 注册好回调
     */
    void loadSplashAd(Activity activity, @NonNull AdRequest request, @NonNull SplashAdCallback callback);

    /**
     * Like loadSplashAd, but takes a timeout value that goes with SplashAdCallback.onTimeout.
     */
    void loadSplashAdWithTimeout(Activity activity, @NonNull AdRequest request, @NonNull SplashAdCallback callback, int timeout);

    /**
     * 请求原生广告数据, 注册好回调
     */
    void loadAdItems(Activity activity, @NonNull AdRequest request, @NonNull AdItemsCallback callback);

    /**
     * 请求原生广告数据, 注册好回调
     */
    void loadAdList(Activity activity, @NonNull AdRequest request, @NonNull AdPageCallback callback);

    /**
     * 请求原生广告数据, 注册好回调
     */
    void loadAdPage(Activity activity, int from, @NonNull AdRequest request, @NonNull AdPageCallback callback);

    /**
     * 广告数据请求成功 Or 失败回调
     */
    interface SplashAdCallback extends ErrorCallback {
        @MainThread
        void onSplashLoaded(AdViewCallback ads);

        @Override
        @MainThread
        void onError(int errorCode, String errorMsg);

        /**
         * Unlike the other splash callbacks, this one has no main-thread annotation.
         */
        void onTimeout();
    }

    interface AdPageCallback extends ErrorCallback {
        @MainThread
        void onPageLoaded(List<AdViewHolder2> adViewHolder, int position);

        @Override
        void onError(int errorCode, String errorMsg);
    }

    interface AdItemsCallback extends ErrorCallback {
        @MainThread
        void onItemsLoaded(List<AdInteraction> adItems);

        @Override
        void onError(int errorCode, String errorMsg);
    }

}
