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
import com.xr.xrsdk.entity.AdChannelCodeVO;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.util.AdCodeResultUtil;
import com.xr.xrsdk.util.BaseActivity;
import com.xr.xrsdk.view.ReturnTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The task and share page (AdManager.openNewsTaskList / openNewsShareList) in the X5 web view. The
 * page asks (JsBridge.playVideo) for a reward video for one of its sub-tasks; a video watched to its
 * reward asks the server for the sub-task's coins (default 30) and marks it ready to claim, then the
 * page reloads with the new status.
 */
public class TBSWebActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TBSWebActivity";
    static String pageUrl;
    static String detailUrl;
    static String webUrl;

    View public_toolbar;
    WebView webView;
    String newsTitle;
    String newsCovers;
    /** The sub-task's content type: "1" a news-list task, anything else a split task. */
    String content_type;
    int coinNumber;

    String subTaskId;
    RewardVideoView rewardVideoView;
    private String appId;
    private String cuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        webView.setWebViewClient(new TBSWebViewClient(this));
        webView.addJavascriptInterface(new JsBridge(this), "xrsdk");
        ((FrameLayout) findViewById(R.id.web_container)).addView(webView);
        webUrl = AdInfo.server() + "/h5/task?appId=" + appId + "&userId=" + cuid;
        webView.loadUrl(webUrl);
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/adchannel/find", new Gson().toJson(taskParam()), jsonHeaders(), new TBSWebActivityAdCallBack(this));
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
     * The ad codes reply: sets up the ad networks and the reward video of the sub-tasks.
     */
    void getAd(String response) {
        AdCodeResultUtil result = new Gson().fromJson(response, AdCodeResultUtil.class);
        if (!Integer.valueOf(200).equals(result.getCode()) || result.getResult() == null || result.getResult().isEmpty()) {
            Log.e(TAG, "广告参数不正确！");
            return;
        }
        loadCodes(result.getResult());
        new TogetherAd()
                .initOceanAdMobSetting(this, TogetherAdAlias.CSJ_APP_ID, getString(R.string.app_name))
                .initTencentSetting(TogetherAdAlias.GDT_APP_ID, MarketChannelEnum.GDT, false)
                .setWeight(TogetherAdAlias.GDT_APP_WEIGHT, TogetherAdAlias.CSJ_APP_WEIGHT);
        rewardVideoView = new RewardVideoView(this, TogetherAdAlias.idMapGdt.get("REWARD_VIDEO"), TogetherAdAlias.idMapCsj.get("REWARD_VIDEO"));
        rewardVideoView.setUserId(cuid);
        rewardVideoView.setRewardVideoListener(new TBSRewardVideoListener(this));
    }

    static void loadCodes(List<AdChannelCodeVO> codes) {
        for (AdChannelCodeVO code : codes) {
            if ("CSJ".equals(code.getChannel())) {
                TogetherAdAlias.CSJ_APP_ID = code.getChannelAppId();
                TogetherAdAlias.CSJ_APP_WEIGHT = code.getChannelWeight();
                TogetherAdAlias.idMapCsj.put(code.getCodeType(), code.getCodeId());
            } else if ("GDT".equals(code.getChannel())) {
                TogetherAdAlias.GDT_APP_ID = code.getChannelAppId();
                TogetherAdAlias.GDT_APP_WEIGHT = code.getChannelWeight();
                TogetherAdAlias.idMapGdt.put(code.getCodeType(), code.getCodeId());
            }
        }
    }

    /**
     * The page asks for the video of a sub-task.
     */
    void playVideo(String taskId, String contentType) {
        subTaskId = taskId;
        content_type = contentType;
        if (rewardVideoView == null) {
            Toast.makeText(this, "视频加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        rewardVideoView.loadRewardVideo(true);
    }

    /**
     * The video of the sub-task was watched: asks for the sub-task's coins (TBSSubTaskCallBack).
     */
    void setTaskSplitStatus() {
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/task/subTask", new Gson().toJson(taskParam()), jsonHeaders(), new TBSSubTaskCallBack(this));
    }

    void setTBSNewsListStatus() {
        setStatus("/bookapi/task/setNewsListStatus", new TBSReceiveStatusCallBack(this));
    }

    void setTBSSplitStatus() {
        setStatus("/bookapi/task/setSplitStatus", new TBSStatusSetCallBack(this));
    }

    private void setStatus(String path, CallBackUtil.CallBackString callBack) {
        Map<String, String> param = taskParam();
        param.put("amount", String.valueOf(coinNumber));
        UrlHttpUtil.postJson(AdInfo.server() + path, new Gson().toJson(param), jsonHeaders(), callBack);
    }

    /**
     * The title and cover of a news detail page shown (for sharing it).
     */
    void getNewsData(String params) {
        UrlHttpUtil.post(AdInfo.server() + "/news/detail?" + params, new TBSDetailNewsCallBack(this));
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

    static Map<String, String> jsonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /**
     * What the task page calls as window.xrsdk.
     */
    static final class JsBridge {
        private final TBSWebActivity activity;

        JsBridge(TBSWebActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void playVideo(final String subTaskId, final String contentType) {
            activity.runOnUiThread(new VideoRequest(activity, subTaskId, contentType));
        }
    }

    static final class VideoRequest implements Runnable {
        private final TBSWebActivity activity;
        private final String subTaskId;
        private final String contentType;

        VideoRequest(TBSWebActivity activity, String subTaskId, String contentType) {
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
