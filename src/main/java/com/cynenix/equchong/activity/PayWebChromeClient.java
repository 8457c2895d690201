package com.cynenix.equchong.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the payment page's progress bar with the page load and hides it once the page is in.
 */
class PayWebChromeClient extends WebChromeClient {
    final GlpayActivity activity;

    PayWebChromeClient(GlpayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }
}
