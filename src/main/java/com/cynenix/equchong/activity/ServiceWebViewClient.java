package com.cynenix.equchong.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the service pages' links inside ServiceCenter's web view and hides the bar when loaded. */
class ServiceWebViewClient extends WebViewClient {
    final ServiceCenter activity;

    ServiceWebViewClient(ServiceCenter activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return !(url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }
}
