package com.yd.task.manager.module.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * A web page of the task modules (an exchanged item's page), with a plain top bar in the colours
 * given; its address comes under "url".
 */
public class WebActivity extends FragmentActivity {

    public static void launch(Activity activity, String url, WebBarStylePoJo style) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("style", style);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        WebBarStylePoJo style = (WebBarStylePoJo) getIntent().getSerializableExtra("style");
        if (style != null && !TextUtils.isEmpty(style.backgroundColor)) {
            root.setBackgroundColor(Color.parseColor(style.backgroundColor));
        }
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
