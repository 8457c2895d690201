/*
 * Relays one draw-feed express ad's click, show and render events from the ad SDK to the host.
 * Each event reaches shared state through the holder chain. holder.loadListener.utils supplies the
 * log tag, the tracking data and the cache prefix that every host callback receives. holder.drawAd
 * carries the host's view listener, and holder.expressAd is the SDK ad whose view gets published.
 * Click and show also fire tracking URLs when the request carried tracking data.
 */
package evvitra.cn.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;

//穿山甲draw模板广告事件监听
class DrawExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Per-ad holder that links this listener to its draw ad, its SDK ad and the request's load
     * listener; it is set once in the constructor.
     */
    final DrawNativeAdLoadListener holder;

    DrawExpressInteractionListener(DrawNativeAdLoadListener holder) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.holder = holder;
    }

    //视频广告点击
    @Override
    public void onAdClicked(View view, int type) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        //日志记录
        AppUtil.log(holder.loadListener.utils.logTag, "onAdClicked : " + type);
        //点击上传
        if (holder.loadListener.utils.dataBean != null) {
            // Click tracking goes out only when the request carried tracking data; the host
            // callback below runs either way.
            EvvitraMultUtils.submitMulADBehavior(null, holder.loadListener.utils.dataBean.getClk_tracking());
        }
        // The host may not have set a view listener on this draw ad, so each event checks for null
        // and drops the host notice when there is none.
        if (holder.drawAd.getDrawExpressViewListener() != null) {
            holder.drawAd.getDrawExpressViewListener().onDrawClicked(holder.loadListener.utils.cachePrefix);
        }
    }

    //视频广告展示
    @Override
    public void onAdShow(View view, int type) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //展示上传
        if (holder.loadListener.utils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, holder.loadListener.utils.dataBean.getImp_tracking());
        }

        if (holder.drawAd.getDrawExpressViewListener() != null) {
            holder.drawAd.getDrawExpressViewListener().onDrawShowSuccess(holder.loadListener.utils.cachePrefix);
        }
        //日志记录
        AppUtil.log(holder.loadListener.utils.logTag, "onRenderSuccess : " + type);
    }

    //视频广告渲染失败
    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //日志记录
        AppUtil.log(holder.loadListener.utils.logTag, "onRenderFail : msg" + msg + "code:" + code);

        if (holder.drawAd.getDrawExpressViewListener() != null) {
            // Render failure passes the SDK's code and message to the host, but fires no tracking
            // and does not hand the slot on to another network.
            holder.drawAd.getDrawExpressViewListener().onDrawShowFailed(holder.loadListener.utils.cachePrefix, code, msg);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //日志记录
        AppUtil.log(holder.loadListener.utils.logTag, "onRenderSuccess : msg" + (view == null));

        // The view is stored on the draw ad before the host is told, so it is set even when no
        // host listener exists; the view argument is only logged as a null check.
        holder.drawAd.setView(holder.expressAd.getExpressAdView());
        if (holder.drawAd.getDrawExpressViewListener() != null) {
            // 返回模板View
            holder.drawAd.getDrawExpressViewListener().onDrawRequestSuccess(holder.loadListener.utils.cachePrefix, holder.expressAd.getExpressAdView());
        }
    }
}
