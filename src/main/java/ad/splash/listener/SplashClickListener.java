/*
 * Handles a click on the splash view. When click data exists, it opens the resolved deep link if
 * the request allows deep links and the data has a non-empty deep link. Otherwise it opens the
 * resolved click URL. Both URLs go through the page task's resolveUrl first. The page task is then
 * notified of the click whether or not any URL was opened.
 */
package ad.splash.listener;

import app.util.DevLogger;
import app.util.UrlOpener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ad.request.AdRequest;
import ad.request.data.AdClickInfo;
import ad.splash.AdPageTask;

import pnf.this_.object.does.not.AccessGuard2;
import pnf.this_.object.does.not.Exist;

public class SplashClickListener implements View.OnClickListener {

    public final AdPageTask splashAd;
    public final AdClickInfo clickData;
    public final AdRequest adData;
    public final Activity activity;

    public SplashClickListener(AdPageTask splash, AdClickInfo info, AdRequest data, Activity activity) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        this.splashAd = splash;
        this.clickData = info;
        this.adData = data;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            AccessGuard2.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (clickData != null) {
            // A null request or an empty deep link falls back to the click URL, even when deep
            // links are enabled.
            if (null != adData && adData.isDeepLinkEnabled() && !TextUtils.isEmpty(clickData.getDeepLinkUrl())) {
                //是直调单子
                String dplUrl = splashAd.resolveUrl(clickData.getDeepLinkUrl());
                DevLogger.debug("[cheat] dpl:  " + dplUrl);
                UrlOpener.openDeepLink(activity, dplUrl);

            } else {
                //处理点击链接
                String clickUrl = splashAd.resolveUrl(clickData.getClickUrl());
                DevLogger.debug("[cheat] clkurl:  " + clickUrl);
                UrlOpener.openUrl((Context) activity, clickUrl);

            }
        }
        // 广告点击回调
        AdPageTask.notifyClick(splashAd, splashAd.splashView);
    }
}
