/*
 * First step of the list-ad chain that loadExpressThreeAd starts: it receives the outcome of the
 * EXPRESS_LIST1 ad load. onLoadADListener, onLoadErrorListener and onLoadGDTADListener each go on
 * to loadVideoAd with the same type and lists, which loads the EXPRESS_LIST2 ads and then builds
 * the rows. A non-empty CSJ result replaces the activity's ad queue; the other outcomes leave the
 * queue as it was. type and both lists are only passed through: type 1 carries the article's hot
 * list in beans, other values a load-more page in beans2.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.xr.xrsdk.listener.ExpressAdListener;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NewsDetailInfoActivity$24 implements ExpressAdListener {
    final NewsDetailInfoActivity activity;
    final int type;
    final List beans;
    final List beans2;

    NewsDetailInfoActivity$24(NewsDetailInfoActivity newsDetailInfoActivity, int i, List list, List list2) {
        // integrity hooks of the protection runtime
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = newsDetailInfoActivity;
        this.type = i;
        this.beans = list;
        this.beans2 = list2;
    }

    @Override
    public void onADClickListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onCloseListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    /**
     * Ends the chain. Unlike the load callbacks, it does not call loadVideoAd, so no rows are
     * built from this listener.
     */
    @Override
    public void onErrorListener(String str) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onLoadADListener(List<TTNativeExpressAd> list) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (list == null || list.isEmpty()) {
            Log.d("NewsDetailInfoActivity", "获取三图广告失败");
            // With no ads the queue is left untouched, so the rows can still take ads left over
            // from an earlier load.
            NewsDetailInfoActivity.loadVideoAd(this.activity, this.type, this.beans, this.beans2);
            return;
        }
        Log.d("NewsDetailInfoActivity", "获取三图广告数：" + list.size());
        // setListAds stores this very list as the queue. addAdRow later removes ads from it, and
        // $25 appends the EXPRESS_LIST2 ads to it.
        NewsDetailInfoActivity.setListAds(this.activity, list);
        NewsDetailInfoActivity.loadVideoAd(this.activity, this.type, this.beans, this.beans2);
    }

    @Override
    public void onLoadErrorListener() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.d("NewsDetailInfoActivity", "获取三图广告失败：");
        NewsDetailInfoActivity.loadVideoAd(this.activity, this.type, this.beans, this.beans2);
    }

    @Override
    public void onLoadGDTADListener(List<NativeExpressADView> list) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // The detail lists take CSJ ads only: with GDT picked, the rows are built without ads.
        NewsDetailInfoActivity.loadVideoAd(this.activity, this.type, this.beans, this.beans2);
    }
}
