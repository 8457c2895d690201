package com.yd.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.yd.base.pojo.other.WebBarStylePoJo;

/**
 * The web task (type 5): the task's page, under a bar in the task centre's colours.
 */
public class HDWebActivity extends FragmentActivity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_STYLE = "style";

    public static void launch(Context context, String url, WebBarStylePoJo style) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, HDWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_STYLE, style);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        WebBarStylePoJo style = (WebBarStylePoJo) getIntent().getSerializableExtra(EXTRA_STYLE);
        if (style != null && !TextUtils.isEmpty(style.backgroundColor)) {
            try {
                root.setBackgroundColor(Color.parseColor(style.backgroundColor));
            } catch (IllegalArgumentException ignored) {
                // A colour the configuration spelt wrongly leaves the plain background.
            }
        }
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
