package com.xr.xrsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.WebView;
import com.xr.xrsdk.adview.ExpressView;
import com.xr.xrsdk.adview.RewardVideoView;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.common.TogetherAdAlias;
import com.xr.xrsdk.config.MarketChannelEnum;
import com.xr.xrsdk.config.TogetherAd;
import com.xr.xrsdk.entity.SdkNewsOperateParam;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.util.AdCodeResultUtil;
import com.xr.xrsdk.util.BaseActivity;
import com.xr.xrsdk.util.DateTimeUtil;
import com.xr.xrsdk.util.XRDigestUtils;
import com.xr.xrsdk.view.BottomAdView;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The novel reader (XRNovelManager.openNovelList) in the X5 web view. The user's task settings
 * (NovelWebActivity$6: whether chapters are rewarded, the reward's name and amounts, the reading
 * time, the ad chances) and the rewards still open (normal: $7, video: $8) come from the server.
 * A chapter read for the reading time earns one reward ($12 counts, $14 pays); the next chapter
 * then shows the reward panel with a video offer ($11: a watched video earns the video reward).
 * NovelWebActivity$17 drives this from the pages shown.
 */
public class NovelWebActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "NovelWebActivity";
    /** Chapters are rewarded (task settings). */
    private static boolean isReward;
    private static String rewardName = "金币";
    private static int rewardAmount;
    private static int videoAmount;
    private static int readSeconds = 30;
    /** The chance of the "not read carefully" video offer, and of an ad on unrewarded chapters. */
    private static double rewardAdRate;
    private static double notRewardAdRate;
    private static String currentUrl;

    /** The last chapter was read for the reading time. */
    private boolean readDone;
    /** The reward's amount is known and shown. */
    private boolean showAmount;
    /** The page before this chapter was not a chapter (the list, a book's page, the shelf...). */
    private boolean fromOtherPage;
    private boolean showBottomAd;
    /** This chapter can still earn the reading reward (false once it was read too fast). */
    private boolean chapterRewardable = true;
    /** Rewards still open today: 1 yes, 0 no. */
    private int normalCount;
    private int videoCount;
    private Context mContext;
    private View progressBar;
    private BottomAdView bottomAd;
    private TextView rewardTip;
    private TextView videoButton;
    private View rewardPanel;
    private View readHint;
    private ProgressBar readProgress;
    private CountDownTimer readTimer;
    private String bookPic;
    private String intro;
    private WebView webView;
    private RewardVideoView rewardVideoView;
    private ExpressView expressView;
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
        setContentView(R.layout.xr_novel_web_activity);
        mContext = this;
        appId = XRNovelManager.appId;
        cuid = XRNovelManager.cuid;
        progressBar = findViewById(R.id.progressBar);
        bottomAd = findViewById(R.id.novel_bottom_ad);
        rewardPanel = findViewById(R.id.novel_reward_panel);
        rewardTip = findViewById(R.id.novel_reward_tip);
        videoButton = findViewById(R.id.novel_video_btn);
        readHint = findViewById(R.id.novel_read_hint);
        readProgress = findViewById(R.id.novel_read_progress);
        videoButton.setOnClickListener(this);
        findViewById(R.id.novel_panel_close).setOnClickListener(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new NovelWebActivity$17(this));
        ((FrameLayout) findViewById(R.id.web_container)).addView(webView);
        Map<String, String> param = new HashMap<>();
        param.put("appId", appId);
        param.put("userId", cuid);
        String json = new Gson().toJson(param);
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/book/userTask", json, TBSWebActivity.jsonHeaders(), new NovelWebActivity$6(this));
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/adchannel/find", json, TBSWebActivity.jsonHeaders(), new NovelWebActivity$10(this));
        webView.loadUrl(AdInfo.server() + "/h5/novel?appId=" + appId + "&userId=" + cuid);
    }

    /**
     * The reward panel: its video offer plays the reward video; "close" hides it and starts timing
     * the chapter shown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.novel_video_btn) {
            if (rewardVideoView == null) {
                Toast.makeText(this, "视频加载中，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }
            rewardVideoView.loadRewardVideo(true);
        } else {
            rewardPanel.setVisibility(View.GONE);
            readDone = false;
            startReadTime();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** The task settings reply (NovelWebActivity$6); then the open rewards are asked for. */
    private void initTask(String response) {
        JsonObject reply = JsonParser.parseString(response).getAsJsonObject();
        if (!reply.has("code") || reply.get("code").getAsInt() != 200 || !reply.has("result") || !reply.get("result").isJsonObject()) {
            Log.e(TAG, "小说任务参数不正确！" + response);
            return;
        }
        JsonObject task = reply.getAsJsonObject("result");
        isReward = task.get("isReward").getAsInt() == 1;
        rewardName = task.get("rewardName").getAsString();
        rewardAmount = task.get("amount").getAsInt();
        videoAmount = task.get("videoAmount").getAsInt();
        readSeconds = task.get("readTime").getAsInt();
        rewardAdRate = task.get("rewardAdRate").getAsDouble();
        notRewardAdRate = task.get("adRate").getAsDouble();
        showAmount = rewardAmount > 0;
        if (rewardVideoView != null) {
            rewardVideoView.setUserId(cuid).setRewardName(rewardName).setRewardCount(videoAmount);
        }
        getNormalCount();
        getVideoCount();
    }

    private void getNormalCount() {
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/book/queryRewardCount", new Gson().toJson(rewardParam("1")), TBSWebActivity.jsonHeaders(), new NovelWebActivity$7(this));
    }

    private void getVideoCount() {
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/book/queryRewardCount", new Gson().toJson(rewardParam("2")), TBSWebActivity.jsonHeaders(), new NovelWebActivity$8(this));
    }

    /** The ad codes reply (NovelWebActivity$10): the reward video and the bottom ad. */
    private void initAd(String response) {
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
        rewardVideoView.setUserId(cuid).setRewardName(rewardName).setRewardCount(videoAmount);
        rewardVideoView.setRewardVideoListener(new NovelWebActivity$11(this));
        expressView = new ExpressView(this);
    }

    /** Times the chapter shown: the reading time fills the progress, then $14 pays the reward. */
    private void startReadTime() {
        if (readTimer != null) {
            readTimer.cancel();
        }
        chapterRewardable = true;
        readHint.setVisibility(View.VISIBLE);
        readProgress.setVisibility(View.VISIBLE);
        readProgress.setProgress(0);
        readTimer = new NovelWebActivity$12(this, readSeconds * 1000L);
        readTimer.start();
    }

    /** An ad in the bottom bar, on chapters that show one. */
    private void showAd() {
        if (expressView == null || !showBottomAd) {
            return;
        }
        expressView.buildBanner(TogetherAdAlias.idMapCsj.get("EXPRESS_BOTTOM"), TogetherAdAlias.idMapGdt.get("EXPRESS_BOTTOM"), 1, 0);
        expressView.loadExpressViewListener(new NovelWebActivity$13(this, bottomAd.getView()));
    }

    /** The video was watched to its reward: the video reward is asked for. */
    private void videoComplete() {
        rewardPanel.setVisibility(View.GONE);
        sendReward("2");
        Toast.makeText(this, "恭喜您获得" + rewardName + "奖励：+" + videoAmount, Toast.LENGTH_SHORT).show();
        readDone = false;
        startReadTime();
    }

    /** Reports a reward of this type ("1" reading, "2" video) for the chapter shown. */
    private void sendReward(String type) {
        SdkNewsOperateParam param = rewardParam(type);
        param.setNewsId(currentUrl == null ? null : currentUrl.substring(currentUrl.indexOf('?') + 1));
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/book/sendReward", new Gson().toJson(param), TBSWebActivity.jsonHeaders(), new NovelWebActivity$9(this));
    }

    private SdkNewsOperateParam rewardParam(String type) {
        long timestamp = DateTimeUtil.getCurrentDate();
        SdkNewsOperateParam param = new SdkNewsOperateParam();
        param.setAppId(appId);
        param.setSign(XRDigestUtils.md5DigestAsHex((appId + timestamp + "YOUR_SIGN_SALT").getBytes()).substring(0, 18));
        param.setType(type);
        param.setUserId(cuid);
        return param;
    }

    /** The book of the chapter shown, for sharing it (NovelWebActivity$16). */
    private void loadBookInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("appId", appId);
        String query = currentUrl.substring(currentUrl.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            if (pair.startsWith("bookId=")) {
                param.put("bookId", pair.substring(7));
            }
        }
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/book/detail", new Gson().toJson(param), TBSWebActivity.jsonHeaders(), new NovelWebActivity$16(this));
    }

    /** A chapter left before its reading time was over. */
    private void readTooFast() {
        Toast.makeText(this, "阅读时间太短，本章没有" + rewardName + "奖励", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (readTimer != null) {
            readTimer.cancel();
        }
        webView.destroy();
        super.onDestroy();
    }

    static boolean getReadDone(NovelWebActivity activity) {
        return activity.readDone;
    }

    static boolean setReadDone(NovelWebActivity activity, boolean value) {
        activity.readDone = value;
        return value;
    }

    static CountDownTimer getReadTimer(NovelWebActivity activity) {
        return activity.readTimer;
    }

    static CountDownTimer setReadTimer(NovelWebActivity activity, CountDownTimer timer) {
        activity.readTimer = timer;
        return timer;
    }

    static Context getContext(NovelWebActivity activity) {
        return activity.mContext;
    }

    static void initTask(NovelWebActivity activity, String response) {
        activity.initTask(response);
    }

    static int getNormalCount(NovelWebActivity activity) {
        return activity.normalCount;
    }

    static int setNormalCount(NovelWebActivity activity, int count) {
        activity.normalCount = count;
        return count;
    }

    static int getVideoCount(NovelWebActivity activity) {
        return activity.videoCount;
    }

    static int setVideoCount(NovelWebActivity activity, int count) {
        activity.videoCount = count;
        return count;
    }

    static void requestNormalCount(NovelWebActivity activity) {
        activity.getNormalCount();
    }

    static void requestVideoCount(NovelWebActivity activity) {
        activity.getVideoCount();
    }

    static void initAd(NovelWebActivity activity, String response) {
        activity.initAd(response);
    }

    static void videoComplete(NovelWebActivity activity) {
        activity.videoComplete();
    }

    static boolean getIsReward() {
        return isReward;
    }

    static void sendReward(NovelWebActivity activity, String type) {
        activity.sendReward(type);
    }

    static boolean getShowAmount(NovelWebActivity activity) {
        return activity.showAmount;
    }

    static String getRewardName() {
        return rewardName;
    }

    static int getRewardAmount() {
        return rewardAmount;
    }

    static String setBookPic(NovelWebActivity activity, String pic) {
        activity.bookPic = pic;
        return pic;
    }

    static String setIntro(NovelWebActivity activity, String text) {
        activity.intro = text;
        return text;
    }

    static View getProgressBar(NovelWebActivity activity) {
        return activity.progressBar;
    }

    static void setReadProgress(NovelWebActivity activity, int progress) {
        activity.readProgress.setProgress(progress);
    }

    static BottomAdView getBottomAd(NovelWebActivity activity) {
        return activity.bottomAd;
    }

    static boolean setShowBottomAd(NovelWebActivity activity, boolean value) {
        activity.showBottomAd = value;
        return value;
    }

    static String setCurrentUrl(String url) {
        currentUrl = url;
        return url;
    }

    static void loadBookInfo(NovelWebActivity activity) {
        activity.loadBookInfo();
    }

    static TextView getRewardTip(NovelWebActivity activity) {
        return activity.rewardTip;
    }

    static int getVideoAmount() {
        return videoAmount;
    }

    static TextView getVideoButton(NovelWebActivity activity) {
        return activity.videoButton;
    }

    static boolean getFromOtherPage(NovelWebActivity activity) {
        return activity.fromOtherPage;
    }

    static boolean setFromOtherPage(NovelWebActivity activity, boolean value) {
        activity.fromOtherPage = value;
        return value;
    }

    static void readTooFast(NovelWebActivity activity) {
        activity.readTooFast();
    }

    static double getRewardAdRate() {
        return rewardAdRate;
    }

    static View getRewardPanel(NovelWebActivity activity) {
        return activity.rewardPanel;
    }

    static boolean setChapterRewardable(NovelWebActivity activity, boolean value) {
        activity.chapterRewardable = value;
        return value;
    }

    static double getNotRewardAdRate() {
        return notRewardAdRate;
    }

    static View getReadHint(NovelWebActivity activity) {
        return activity.readHint;
    }

    static ProgressBar getReadProgress(NovelWebActivity activity) {
        return activity.readProgress;
    }

    static void startReadTime(NovelWebActivity activity) {
        activity.startReadTime();
    }

    static void showAd(NovelWebActivity activity) {
        activity.showAd();
    }
}
