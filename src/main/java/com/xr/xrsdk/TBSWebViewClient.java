/*
 * Web view client for TBSWebActivity. It shows the toolbar while a page loads, hides it when
 * loading finishes, and keeps every navigation inside the same web view. On a finished detail page
 * it keeps the query parameters that identify the news item, stores them in the static detailUrl,
 * and asks the activity for news data. It also records each finished URL in the static pageUrl.
 */
package com.xr.xrsdk;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class TBSWebViewClient extends WebViewClient {

    TBSWebActivity activity;

    TBSWebViewClient(TBSWebActivity tbsWebActivity) {
        this.activity = tbsWebActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        TBSWebActivity.pageUrl = s;
        activity.public_toolbar.setVisibility(View.GONE);
        // Only URLs containing "detail?" trigger a news-data request; every other page just hides
        // the toolbar.
        if ((TBSWebActivity.pageUrl).contains("detail?")) {
            String[] strings = s.split("\\?");
            String params = "";
            if (strings.length >= 2) {
                String[] urlParam = strings[1].split("\\&");
                // keep only the parameters that identify the news item
                for (int i = 0; i < urlParam.length; i++) {
                    // The mainId= exclusion is needed because "mainId=" itself contains "nId=".
                    // For "?nId=5&mainId=2&cat=x&foo=1" the kept string is "nId=5&cat=x&".
                    if ((urlParam[i].contains("urlKey=") || urlParam[i].contains("nId=") || urlParam[i].contains("cat=")) && !urlParam[i].contains("mainId=")) {
                        params += urlParam[i] + "&";
                    }
                }
                if (params.length() > 0) {
                    // Drops the trailing & added in the loop. When nothing matched, detailUrl
                    // keeps its previous value.
                    params = params.substring(0, params.length() - 1);
                    TBSWebActivity.detailUrl = strings[0] + "?" + params;
                }
            }
            // Runs even with empty params, for example for "x/detail?". There split drops the
            // empty trailing part and leaves one element.
            activity.getNewsData(params);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        activity.public_toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the navigation in this web view rather
        // than handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }

}
