/*
 * Handles a loaded splash ad's click, show, skip and time-over events. It reads the shared
 * EvvitraTtViewUtils through holder.utils and the host listener and countdown view from the
 * holder. A click only sets pendingNext and reports, leaving the close and the move to the next ad
 * to the utils' onResume; skip and time-over close and advance at once. The show path runs once
 * per utils instance, because it sets showReported.
 */
package evvitra.cn.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.EvvitraMultUtils;

//穿山甲开屏广告事件监听
class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    final SplashAdLoadListener holder;

    SplashInteractionListener(SplashAdLoadListener holder) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.holder = holder;
    }

    //开屏广告点击
    @Override
    public void onAdClicked(View view, int type) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        holder.utils.pendingNext = true;
        //点击上传
        if (holder.utils.dataBean != null) {
            // Unlike the other tracking calls, click tracking carries the utils' monitorEvent.
            EvvitraMultUtils.submitMulADBehavior(holder.utils.monitorEvent, holder.utils.dataBean.getClk_tracking());
        }
        if (holder.listener != null) {
            holder.listener.onSplashClicked(holder.utils.cachePrefix);
        }

    }

    //开屏广告展示
    @Override
    public void onAdShow(View view, int type) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        // The guard lives on the shared utils, not on this listener. A repeat show event, or one
        // from a later splash on the same utils, is ignored.
        if (!holder.utils.showReported) {
            // The caller's countdown view, when one was given, is hidden on the first show only.
            if (holder.countDownView != null)
                holder.countDownView.setVisibility(View.GONE);
            //展示上传
            if (holder.utils.dataBean != null)
                EvvitraMultUtils.submitMulADBehavior(null, holder.utils.dataBean.getImp_tracking());
            //开屏展示成功回调
            if (holder.listener != null) {
                holder.listener.onSplashShowSuccess(holder.utils.cachePrefix);
            }
            holder.utils.showReported = true;
        }
    }

    //穿山甲开屏广告跳过
    @Override
    public void onAdSkip() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //开屏关闭回调
        if (holder.listener != null) {
            // A skip passes the prefix with "skip" appended, while a time-over passes the plain
            // prefix, so the host receives different values for the two cases.
            holder.listener.onSplashClosed(holder.utils.cachePrefix + "skip");
        }
        holder.utils.next(holder.utils.activity);
    }

    //穿山甲开屏广告时间结束
    @Override
    public void onAdTimeOver() {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        //开屏关闭回调
        if (holder.listener != null) {
            holder.listener.onSplashClosed(holder.utils.cachePrefix);
        }
        holder.utils.next(holder.utils.activity);
    }
}
