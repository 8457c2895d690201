package com.cynenix.equchong.activity.announcement;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the announcement's links in the page and hides the progress bar when it is loaded. */
class AnnounceWebViewClient extends WebViewClient {
    final AnnounceDetailActivity activity;

    AnnounceWebViewClient(AnnounceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
