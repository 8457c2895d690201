package com.xr.xrsdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The list page's web client: a news detail link opens CommonWebAdActivity (reading reward), any
 * other link loads in place.
 */
class NewsWebAdActivity$2 extends WebViewClient {
    final NewsWebAdActivity activity;

    NewsWebAdActivity$2(NewsWebAdActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (url.contains("detail?")) {
            Intent intent = new Intent(this.activity, CommonWebAdActivity.class);
            intent.putExtra("COMMON_URL", url);
            intent.putExtra("COMMON_TITLE", "新闻");
            this.activity.startActivity(intent);
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
