package com.cynenix.equchong.activity.announcement;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The announcement page's progress: the bar hides once the page is loaded. */
class AnnounceChromeClient extends WebChromeClient {
    final AnnounceDetailActivity activity;

    AnnounceChromeClient(AnnounceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        if (newProgress >= 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
