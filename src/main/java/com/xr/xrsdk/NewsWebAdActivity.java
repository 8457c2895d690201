package com.xr.xrsdk;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.entity.SimpleNewsInfo;
import com.xr.xrsdk.entity.SimpleNewsQueryParam;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.util.BaseActivity;
import com.xr.xrsdk.util.NewsResultUtil;
import com.xr.xrsdk.view.ReturnTitleBar;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Simple web news: the app's news settings are fetched (NewsWebAdActivity$1), then the news site's
 * list page is shown in the X5 web view; a news opened there goes to CommonWebAdActivity with its
 * reading reward (NewsWebAdActivity$2).
 */
public class NewsWebAdActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "NewsWebAdActivity";
    WebView webView;
    ProgressBar progressBar;
    private String appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_web_activity);
        appId = XRNewsManager.appId;
        ReturnTitleBar titleBar = findViewById(R.id.returnTitlebar);
        titleBar.setTitleText("新闻");
        titleBar.getIv_back().setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new NewsWebAdActivity$2(this));
        ((FrameLayout) findViewById(R.id.web_container)).addView(webView);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        SimpleNewsQueryParam param = new SimpleNewsQueryParam();
        param.setAppId(appId);
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/simplenews/find", new Gson().toJson(param), headers, new NewsWebAdActivity$1(this));
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The news settings reply: on code 200 the settings go to AdInfo and the list page loads.
     */
    static void applySettings(NewsWebAdActivity activity, String response) {
        NewsResultUtil result = new Gson().fromJson(response, NewsResultUtil.class);
        SimpleNewsInfo info = result.getResult();
        if (!Integer.valueOf(200).equals(result.getCode()) || info == null) {
            Log.e(TAG, "新闻参数不正确！" + response);
            return;
        }
        AdInfo.SDK_NEWS_DETAIL_DOMAIN = info.getUrl();
        AdInfo.SDK_NEWS_DETAIL_URLKEY = info.getUrlKey();
        AdInfo.SDK_NEWS_DETAIL_API_URL = info.getApiUrl();
        AdInfo.REWARD_TIME = info.getRewardTime();
        AdInfo.IS_SDK = 1 == info.getIsSdk();
        AdInfo.IS_REWARD = 1 == info.getIsReward();
        activity.webView.loadUrl(info.getUrl() + "/#/list?urlKey=" + info.getUrlKey());
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
