package com.xr.xrsdk;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.xr.xrsdk.adview.RewardVideoView;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.common.TogetherAdAlias;
import com.xr.xrsdk.config.MarketChannelEnum;
import com.xr.xrsdk.config.TogetherAd;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.util.AdCodeResultUtil;
import com.xr.xrsdk.util.BaseActivity;
import com.xr.xrsdk.view.ReturnTitleBar;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The aggregated ("FX") task page, the same flow as TBSWebActivity: the page asks for a reward
 * video of a sub-task (JsBridge.playVideo); a video watched to its reward (FXWebActivity$5) asks for
 * the sub-task's coins (FXWebActivity$6, default 30) and marks it ready to claim (FXWebActivity$7 or
 * $8), then the page reloads.
 */
public class FXWebActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FXWebActivity";
    private static String pageUrl;
    private static String detailUrl;
    private static String webUrl;

    private View public_toolbar;
    private WebView webView;
    private String newsTitle;
    private String newsCovers;
    private String content_type;
    private int coinNumber;
    private String subTaskId;
    private RewardVideoView rewardVideoView;
    private String appId;
    private String cuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_web_activity);
        appId = AdManager.appId;
        cuid = AdManager.cuid;
        ReturnTitleBar titleBar = findViewById(R.id.returnTitlebar);
        titleBar.setTitleText("任务");
        titleBar.getIv_back().setOnClickListener(this);
        public_toolbar = findViewById(R.id.progressBar);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new FXWebActivity$10(this));
        webView.addJavascriptInterface(new JsBridge(this), "xrsdk");
        ((FrameLayout) findViewById(R.id.web_container)).addView(webView);
        webUrl = AdInfo.server() + "/h5/fx?appId=" + appId + "&userId=" + cuid;
        webView.loadUrl(webUrl);
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/adchannel/find", new Gson().toJson(taskParam()), TBSWebActivity.jsonHeaders(), new FXWebActivity$1(this));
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

    private void getAd(String response) {
        AdCodeResultUtil result = new Gson().fromJson(response, AdCodeResultUtil.class);
        if (!Integer.valueOf(200).equals(result.getCode()) || result.getResult() == null || result.getResult().isEmpty()) {
            Log.e(TAG, "广告参数不正确！");
            return;
        }
        TBSWebActivity.loadCodes(result.getResult());
        new TogetherAd()
                .initOceanAdMobSetting(this, TogetherAdAlias.CSJ_APP_ID, getString(R.string.app_name))
                .initTencentSetting(TogetherAdAlias.GDT_APP_ID, MarketChannelEnum.GDT, false)
                .setWeight(TogetherAdAlias.GDT_APP_WEIGHT, TogetherAdAlias.CSJ_APP_WEIGHT);
        rewardVideoView = new RewardVideoView(this, TogetherAdAlias.idMapGdt.get("REWARD_VIDEO"), TogetherAdAlias.idMapCsj.get("REWARD_VIDEO"));
        rewardVideoView.setUserId(cuid);
        rewardVideoView.setRewardVideoListener(new FXWebActivity$5(this));
    }

    void playVideo(String taskId, String contentType) {
        subTaskId = taskId;
        content_type = contentType;
        if (rewardVideoView == null) {
            Toast.makeText(this, "视频加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        rewardVideoView.loadRewardVideo(true);
    }

    private void setTaskSplitStatus() {
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/task/subTask", new Gson().toJson(taskParam()), TBSWebActivity.jsonHeaders(), new FXWebActivity$6(this));
    }

    private void setTBSNewsListStatus() {
        setStatus("/bookapi/task/setNewsListStatus", new FXWebActivity$7(this));
    }

    private void setTBSSplitStatus() {
        setStatus("/bookapi/task/setSplitStatus", new FXWebActivity$8(this));
    }

    private void setStatus(String path, CallBackUtil.CallBackString callBack) {
        Map<String, String> param = taskParam();
        param.put("amount", String.valueOf(coinNumber));
        UrlHttpUtil.postJson(AdInfo.server() + path, new Gson().toJson(param), TBSWebActivity.jsonHeaders(), callBack);
    }

    private void getNewsData(String params) {
        UrlHttpUtil.post(AdInfo.server() + "/news/detail?" + params, new FXWebActivity$9(this));
    }

    private Map<String, String> taskParam() {
        Map<String, String> param = new HashMap<>();
        param.put("appId", appId);
        param.put("userId", cuid);
        if (subTaskId != null) {
            param.put("subTaskId", subTaskId);
        }
        return param;
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    static void getAd(FXWebActivity activity, String response) {
        activity.getAd(response);
    }

    static void setTaskSplitStatus(FXWebActivity activity) {
        activity.setTaskSplitStatus();
    }

    static int setCoinNumber(FXWebActivity activity, int coinNumber) {
        activity.coinNumber = coinNumber;
        return coinNumber;
    }

    static void setTBSNewsListStatus(FXWebActivity activity) {
        activity.setTBSNewsListStatus();
    }

    static void setTBSSplitStatus(FXWebActivity activity) {
        activity.setTBSSplitStatus();
    }

    static String setNewsTitle(FXWebActivity activity, String title) {
        activity.newsTitle = title;
        return title;
    }

    static String setNewsCovers(FXWebActivity activity, String covers) {
        activity.newsCovers = covers;
        return covers;
    }

    static View getPublicToolbar(FXWebActivity activity) {
        return activity.public_toolbar;
    }

    static String setDetailUrl(String url) {
        detailUrl = url;
        return url;
    }

    static void getNewsData(FXWebActivity activity, String params) {
        activity.getNewsData(params);
    }

    static String getPageUrl() {
        return pageUrl;
    }

    static String setPageUrl(String url) {
        pageUrl = url;
        return url;
    }

    static String getWebUrl() {
        return webUrl;
    }

    static WebView getWebView(FXWebActivity activity) {
        return activity.webView;
    }

    static String getContentType(FXWebActivity activity) {
        return activity.content_type;
    }

    /**
     * What the task page calls as window.xrsdk.
     */
    static final class JsBridge {
        private final FXWebActivity activity;

        JsBridge(FXWebActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void playVideo(final String subTaskId, final String contentType) {
            activity.runOnUiThread(new VideoRequest(activity, subTaskId, contentType));
        }
    }

    static final class VideoRequest implements Runnable {
        private final FXWebActivity activity;
        private final String subTaskId;
        private final String contentType;

        VideoRequest(FXWebActivity activity, String subTaskId, String contentType) {
            this.activity = activity;
            this.subTaskId = subTaskId;
            this.contentType = contentType;
        }

        @Override
        public void run() {
            activity.playVideo(subTaskId, contentType);
        }
    }
}
