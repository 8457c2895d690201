/*
 * Drives the WebView of a CommonWebAdActivity. onPageStarted shows the progress bar.
 * onPageFinished hides it, records the URL, and for news detail pages derives a trimmed adUrl and
 * requests the article details. It then ends the read timer and refreshes the reward count. Every
 * navigation is loaded back into the same view.
 */
package com.xr.xrsdk;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.httputils.UrlHttpUtil;

class CommonWebAdWebViewClient extends WebViewClient {
    final CommonWebAdActivity activity;

    CommonWebAdWebViewClient(CommonWebAdActivity activity) {
        this.activity = activity;
    }

    /**
     * Posts the filtered query to the news detail API. NewsDetailCallback writes the title and
     * image back onto the activity.
     */
    private void loadNewsDeatilInfo(String param) {
        String url = AdInfo.SDK_NEWS_DETAIL_API_URL + "/news/detail?" + param;
        UrlHttpUtil.post(url, new NewsDetailCallback(this));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.currentUrl = url;
        activity.progressBar.setVisibility(View.GONE);

        if (activity.currentUrl.contains("detail?")) {
            // Example: "…/detail?urlKey=a&mainId=m&nId=5&t=1" keeps "urlKey=a" and "nId=5", so
            // adUrl becomes "…/detail?urlKey=a&nId=5".
            String[] urlParts = url.split("\\?");
            String param = "";
            if (urlParts.length >= 2) {
                String[] params = urlParts[1].split("\\&");
                for (int i = 0; i < params.length; i++) {
                    // The mainId= test is required because the text "mainId=" itself contains
                    // "nId=" and would otherwise be kept.
                    if ((params[i].contains("urlKey=") || params[i].contains("nId=") || params[i].contains("cat=")) && !params[i].contains("mainId=")) {
                        param = param + params[i] + "&";
                    }
                }
                if (param.length() > 0) {
                    // Drops the trailing "&". If no part matched, adUrl keeps its previous value.
                    param = param.substring(0, param.length() - 1);
                    activity.adUrl = urlParts[0] + "?" + param;
                }
            }
            // Runs even when param is empty, so the request is then sent with an empty query.
            loadNewsDeatilInfo(param);
        }

        // These run after every finished page, detail page or not.
        activity.endReadTime();
        activity.getNewsRewardCount();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Loading the URL here and returning true keeps every link inside this WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    /**
     * This is the request-based variant used from API 21, and it behaves the same way.
     */
    @TargetApi(21)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true; // Do the handling ourself
    }

}
