/*
 * Receives the result of the KsAdSDK draw ad request sent by EvvitraKsViewUtils.getDraw and turns
 * it into the caller's draw ad list. It reads the owner's activity, adData, backupAdData, slotKey
 * and logTag, so the owner must be fully constructed before the request goes out. On a non-empty
 * result it submits response tracking, wraps each usable KsDrawAd and passes the list to the draw
 * listener. An empty result or an SDK error goes to the owner's getRequestFailedToNextAD instead.
 */
package evvitra.cn.ks;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewLoadListener;
import evvitra.cn.inter.draw.EvvitraVideoPlayStatusListener;
import evvitra.cn.inter.javabean.NativeDrawAd;

class EvvitraKsDrawAdListener implements KsLoadManager.DrawAdListener {
    final EvvitraKsViewUtils owner;
    final EvvitraDrawViewListener listener;

    EvvitraKsDrawAdListener(EvvitraKsViewUtils owner, EvvitraDrawViewListener drawViewListener) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        this.owner = owner;
        this.listener = drawViewListener;
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        /**
         * 广告获取成功
         */

        if (list != null && !list.isEmpty()) {
            AppUtil.log(owner.logTag, "onDrawAdLoad" + list.size());

            // Response tracking is sent once per loaded batch, with the backup ad's response
            // tracking when a backup exists; with no adData nothing is sent.
            if (owner.adData != null) {
                EvvitraMultUtils.submitMulADBehavior(null, owner.adData.getResp_tracking(), owner.backupAdData == null ? null : owner.backupAdData.getResp_tracking());
            }
            List<NativeDrawAd> nativeDrawAdList = new ArrayList<>();
            for (KsDrawAd ksDrawAd : list) {
                if (ksDrawAd != null) {

                    // Ads whose draw view is null for the owner's activity are left out, so three
                    // SDK ads with one null view give a two-entry list.
                    if (ksDrawAd.getDrawView(owner.activity) != null) {
                        NativeDrawAd nativeDrawAd = new NativeDrawAd();
                        // The wrapper asks the SDK for the view each time getDrawAdView is called
                        // rather than holding on to a View.
                        nativeDrawAd.setEvvitraDrawLoadListener(new EvvitraDrawViewLoadListener() {
                            @Override
                            public View getDrawAdView() {
                                return ksDrawAd.getDrawView(owner.activity);
                            }

                            @Override
                            public void setVideoPlayListener(EvvitraVideoPlayStatusListener videoPlayListener) {

                            }

                            @Override
                            public void onReleaseDraw() {

                            }

                            @Override
                            public void onPauseDraw() {

                            }
                        });
                        nativeDrawAdList.add(nativeDrawAd);
                    }

                }

            }
            // Called even when every entry was dropped, so the listener can receive an empty list
            // here rather than a failure.
            listener.onDrawExpressAdLoad(owner.slotKey, nativeDrawAdList);
        } else {
            // A null or empty list is handed on with code 16.
            owner.getRequestFailedToNextAD(owner.slotKey, 16, "请求未获取到数据");
            AppUtil.log(owner.logTag, "广告数据为空");
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (this == null) {
            NullGuard.onNullReceiver();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AppUtil.log(owner.logTag, "广告数据请求失败" + code + msg);
        owner.getRequestFailedToNextAD(owner.slotKey, code, msg);
    }
}
