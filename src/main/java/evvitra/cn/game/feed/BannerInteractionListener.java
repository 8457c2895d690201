/*
 * Handles the interaction callbacks of a banner express ad. Clicks and render results are
 * forwarded to the banner listener stored in the holder, tagged with the provider's ad id. A
 * successful render first places the ad view into the holder's container. The show callback only
 * sets the provider's shown flag and notifies no one.
 */
package evvitra.cn.game.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.utils.AppUtil;

/**
 * 横幅模板广告的交互回调
 */
class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {


    final BannerAdHolder holder;

    BannerInteractionListener(BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (holder.listener != null) {
            holder.listener.onBannerClicked(holder.provider.adId);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        //只记录第一次展示
        if (!holder.provider.adShown) {
            // Setting the flag is idempotent; once it is true, later shows change nothing here.
            holder.provider.adShown = true;
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (holder.listener != null) {
            holder.listener.onBannerShowFailed(holder.provider.adId, code, msg);
        }
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        AppUtil.log(holder.provider.logTag, "onRenderSuccess:" + (view == null) + "++width:" + v + "++height" + v1);
        // Clears the container first, so after a re-render it holds only the newest ad view; the
        // view is attached before the success callback fires.
        holder.container.removeAllViews();
        holder.container.addView(view);
        if (holder.listener != null) {
            holder.listener.onBannerShowSuccess(holder.provider.adId);
        }
    }

}
