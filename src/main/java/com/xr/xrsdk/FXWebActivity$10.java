/*
 * Drives FXWebActivity from WebView page events. onPageStarted and onPageFinished toggle the
 * toolbar. onPageFinished also records the URL with setPageUrl. For detail pages it builds a
 * shorter detail URL from selected query parameters, stores it with setDetailUrl, and asks
 * getNewsData for the article with that query. Both shouldOverrideUrlLoading overloads load the
 * target themselves and return true, so the view's default handling is skipped.
 */
package com.xr.xrsdk;

import android.view.View;
import android.annotation.TargetApi;
import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Keeps every navigation inside this WebView, and shows the getPublicToolbar view only while a page is
 * loading.
 */
class FXWebActivity$10
        extends WebViewClient {
    final FXWebActivity activity;

    FXWebActivity$10(FXWebActivity activity) {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The URL is stored first because the "detail?" check below reads it back through
        // getPageUrl.
        FXWebActivity.setPageUrl(url);
        FXWebActivity.getPublicToolbar(this.activity).setVisibility(View.GONE);
        if (FXWebActivity.getPageUrl().contains("detail?")) {
            String[] urlParts = url.split("\\?");
            String query = "";
            // A URL with no "?" splits into one part, so the query stays empty and getNewsData is
            // still called with "".
            if (urlParts.length >= 2) {
                String[] queryParams = urlParts[1].split("\\&");
                query = "";
                int i = 0;
                while (i < queryParams.length) {
                    // A parameter is kept if it contains urlKey=, nId= or cat=, but not mainId=.
                    // The exclusion is needed because "mainId=" also contains the substring
                    // "nId=". Example: detail?urlKey=a&mainId=5&nId=7&x=1 builds "urlKey=a&nId=7&"
                    // before the trailing "&" is trimmed.
                    if (((queryParams[i].contains("urlKey=")) || (queryParams[i].contains("nId=")) || (queryParams[i].contains("cat="))) && (!queryParams[i].contains("mainId="))) {
                        query = query + queryParams[i] + "&";
                    }
                    i += 1;
                }
                // The trailing "&" is dropped. If nothing matched, setDetailUrl keeps its old
                // value, while getNewsData is still called with an empty query.
                if (query.length() > 0) {
                    query = query.substring(0, query.length() - 1);
                    FXWebActivity.setDetailUrl(urlParts[0] + "?" + query);
                }
            }
            FXWebActivity.getNewsData(this.activity, query);
        }
    }

    /**
     * Runs for every navigation, including those started by shouldOverrideUrlLoading below, so
     * each link shows the toolbar again.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        FXWebActivity.getPublicToolbar(this.activity).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        view.loadUrl(url);
        return true;
    }

    @Override
    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
