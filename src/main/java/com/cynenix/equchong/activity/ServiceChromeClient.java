package com.cynenix.equchong.activity;

import android.view.View;
import android.webkit.WebView;

/** The page's load progress on ServiceCenter's bar, and its file fields (FileChooserChromeClient). */
class ServiceChromeClient extends FileChooserChromeClient {
    ServiceChromeClient(ServiceCenter activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
