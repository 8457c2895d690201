package com.cynenix.equchong.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the power mall's links inside its web view.
 */
class ShopWebViewClient extends WebViewClient {
    final PowerShopActivity activity;

    ShopWebViewClient(PowerShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
