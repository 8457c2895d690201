/*
 * Relays native express ad interaction events to the game's native listener held by the load
 * listener. Each event is tagged with the provider's ad id and logged first. Clicks, render
 * failures and render successes are forwarded every time, and a render success hands over the
 * rendered view. The show event is forwarded only while the provider's shown flag is still false.
 */
package evvitra.cn.game.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.utils.AppUtil;

/**
 * 原生模板广告的交互回调
 */
class NativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {


    final NativeLoadListener holder;

    NativeInteractionListener(NativeLoadListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppUtil.log(holder.provider.logTag, "onAdClicked:" + type);
        if (holder.listener != null) {
            holder.listener.onNativeClicked(holder.provider.adId);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        AppUtil.log(holder.provider.logTag, "onAdShow:" + type);
        //只在第一次展示时回调
        if (!holder.provider.adShown) {
            // The flag lives on the shared provider and the banner show callback sets it too, so
            // if a banner from the same provider showed first, no native show is reported.
            if (holder.listener != null) {
                holder.listener.onNativeShowSuccess(holder.provider.adId);
            }
            holder.provider.adShown = true;
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AppUtil.log(holder.provider.logTag, "onRenderFail:" + msg);
        // Forwarded on every failure with the SDK's code and message; nothing is retried here.
        if (holder.listener != null) {
            holder.listener.onNativeShowFailed(holder.provider.adId, code, msg);
        }
    }

    /**
     * 渲染成功后把广告视图交给监听
     */
    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        AppUtil.log(holder.provider.logTag, "onRenderSuccess:" + (holder.listener != null));

        if (holder.listener != null) {
            // The rendered view is only handed over, not attached; placing it on screen is up to
            // the listener.
            holder.listener.onNativeRequestSuccess(holder.provider.adId, view);
        }
    }

}
