package com.xr.xrsdk;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.entity.SdkNewsOperateParam;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.util.BaseActivity;
import com.xr.xrsdk.util.DateTimeUtil;
import com.xr.xrsdk.util.XRDigestUtils;
import com.xr.xrsdk.view.ReturnTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Web news detail (COMMON_URL, COMMON_TITLE) in the X5 web view, with a reading reward: a detail
 * page read for AdInfo.REWARD_TIME seconds earns one reward when the read ends (the next page, or
 * leaving), while the server still has rewards open (rewardCount).
 */
public class CommonWebAdActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CommonWebAdActivity";

    String currentUrl;
    /** The detail page being read, reduced to its urlKey, nId and cat parameters. */
    String adUrl;
    String title;
    String imgUrl;
    ProgressBar progressBar;
    int rewardCount;

    WebView webView;
    private String appId;
    private String cuid;
    /** The detail page whose read is being timed, and when its read began. */
    private String readUrl;
    private long readStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_web_activity);
        appId = XRNewsManager.appId;
        cuid = XRNewsManager.cuid;
        String url = getIntent().getStringExtra("COMMON_URL");
        title = getIntent().getStringExtra("COMMON_TITLE");
        ReturnTitleBar titleBar = findViewById(R.id.returnTitlebar);
        titleBar.setTitleText(title);
        titleBar.getIv_back().setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new CommonWebAdWebViewClient(this));
        ((FrameLayout) findViewById(R.id.web_container)).addView(webView);
        getNewsRewardCount();
        webView.loadUrl(url);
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
     * Ends the read of the previous page: a detail page read long enough earns its reward, once.
     * Then times the current page, if it is a detail page.
     */
    void endReadTime() {
        // Reading time is measured on the monotonic clock, which a clock change doesn't move.
        long now = SystemClock.elapsedRealtime();
        if (readUrl != null && AdInfo.IS_REWARD && rewardCount > 0 && now - readStart >= AdInfo.REWARD_TIME * 1000L) {
            sendReward(readUrl);
        }
        readUrl = currentUrl != null && currentUrl.contains("detail?") ? adUrl : null;
        readStart = now;
    }

    /**
     * Asks the server how many reading rewards are still open for this user (RewardCountCallback).
     */
    void getNewsRewardCount() {
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/simplenews/querySimpleCount", new Gson().toJson(param(null)), jsonHeaders(), new RewardCountCallback(this));
    }

    private void sendReward(String url) {
        String newsId = null;
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith("nId=")) {
                newsId = pair.substring(4);
            }
        }
        Log.d(TAG, "reading reward for " + newsId);
        rewardCount--;
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/simplenews/sendReward", new Gson().toJson(param(newsId)), jsonHeaders(), new SendRewardCallback(this));
    }

    private SdkNewsOperateParam param(String newsId) {
        long timestamp = DateTimeUtil.getCurrentDate();
        SdkNewsOperateParam param = new SdkNewsOperateParam();
        param.setAppId(appId);
        param.setSign(XRDigestUtils.md5DigestAsHex((appId + timestamp + "YOUR_SIGN_SALT").getBytes()).substring(0, 18));
        param.setType("1");
        param.setUserId(cuid);
        param.setNewsId(newsId);
        return param;
    }

    private static Map<String, String> jsonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    protected void onDestroy() {
        // Leaving ends the read of the page shown.
        endReadTime();
        webView.destroy();
        super.onDestroy();
    }
}
