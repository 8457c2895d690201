package evvitra.cn.game.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.reward.interfaces.EvvitraCustomRewardCallBack;
import evvitra.cn.game.utils.EvvitraGoldView;
import evvitra.cn.manager.spot.SpotManager;
import evvitra.cn.manager.video.VideoManager;

/**
 * The H5 game player. The page (in the X5 web view, or the system one) talks to the SDK through
 * the "EVVITRA_JSSDK" object: it asks for splash, banner, interstitial and reward-video ads,
 * which the mediation loads, and it hears of their events as EVVITRA_JSSDK_EVENT.on...(). While
 * the host gives a reward, the gold wave fills with the player's touches and a countdown runs.
 */
public class EvvitraGameActivity extends AppCompatActivity {
    static final String EXTRA_URL = "evvitra_game_url";
    static final int REWARD_SECONDS = 30;
    boolean useX5;
    com.tencent.smtt.sdk.WebView x5WebView;
    EvvitraGameWebView webView;
    /** Reports the page's touches (EvvitraGameWebView's own, or the X5 page's touch listener). */
    EvvitraGameTouchReporter touchReporter;
    View maskView;
    /** The ad channel the page runs (2 and 3 are the test channels of AdLoadTask). */
    int adChannel = 1;
    ViewGroup relativeBannerContainer;
    ViewGroup topBannerContainer;
    ViewGroup bottomBannerContainer;
    FrameLayout splashContainer;
    EvvitraGoldView progressView;
    final GameHandler handler = new GameHandler(this);
    EvvitraCustomRewardCallBack customRewardCallBack;
    /** 0 no reward running, 1 running, 2 earned. */
    int rewardState = 0;
    int countdownSeconds = 0;
    int currentTime = 0;
    int oneTask = 10000;
    int twoTask = 20000;
    int threeTask = 30000;

    /** Opens the game at url (a game-centre url is sent to the SDK server). */
    public static void open(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        activity.startActivity(new Intent(activity, EvvitraGameActivity.class).putExtra(EXTRA_URL, url));
    }

    /** The url this screen plays. */
    protected String gameUrl() {
        return EvvitraHttpUtil.toServer(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        topBannerContainer = new FrameLayout(this);
        bottomBannerContainer = new FrameLayout(this);
        column.addView(topBannerContainer);
        View page = createWebView();
        column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(bottomBannerContainer);
        root.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeBannerContainer = new FrameLayout(this);
        root.addView(relativeBannerContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressView = new EvvitraGoldView(this);
        RelativeLayout.LayoutParams goldParams = new RelativeLayout.LayoutParams(160, 160);
        goldParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        root.addView(progressView, goldParams);
        splashContainer = new FrameLayout(this);
        splashContainer.setVisibility(View.GONE);
        root.addView(splashContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView loading = new TextView(this);
        loading.setText("加载中…");
        loading.setGravity(Gravity.CENTER);
        loading.setTextColor(Color.BLACK);
        loading.setBackgroundColor(Color.WHITE);
        maskView = loading;
        root.addView(maskView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        startReward();
        String url = gameUrl();
        AppUtil.log("EvvitraGameActivity", "load " + url);
        if (useX5) {
            x5WebView.loadUrl(url);
        } else {
            webView.loadUrl(url);
        }
    }

    /** The X5 web view when the host chose it and it can be made here, else the system one. */
    private View createWebView() {
        useX5 = EvvitraGameManager.getInstance().isXWebview();
        EvvitraJavaScriptinterface bridge = new EvvitraJavaScriptinterface(this);
        if (useX5) {
            try {
                x5WebView = new com.tencent.smtt.sdk.WebView(this);
                x5WebView.getSettings().setJavaScriptEnabled(true);
                x5WebView.addJavascriptInterface(bridge, "EVVITRA_JSSDK");
                touchReporter = new EvvitraGameTouchReporter();
                touchReporter.setClickConfig(REWARD_SECONDS * 1000, 10, new ProgressTouchCallback(this));
                x5WebView.setOnTouchListener(touchReporter);
                return x5WebView;
            } catch (Throwable throwable) {
                AppUtil.log("EvvitraGameActivity", "X5 unavailable: " + throwable);
                useX5 = false;
                x5WebView = null;
            }
        }
        webView = new EvvitraGameWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, "EVVITRA_JSSDK");
        webView.setClickConfig(REWARD_SECONDS * 1000, 10, new ProgressTouchCallback(this));
        touchReporter = webView.touchReporter;
        return webView;
    }

    /**
     * With the host's reward on, the countdown starts (GameHandler ticks it every second) and the
     * player's touches fill the gold wave.
     */
    private void startReward() {
        customRewardCallBack = EvvitraGameManager.getInstance().getEvvitraCustomRewardCallBack();
        if (!EvvitraGameManager.getInstance().isReward() || customRewardCallBack == null) {
            return;
        }
        rewardState = 1;
        touchReporter.setPlayed(true);
        countdownSeconds = REWARD_SECONDS;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /** One second passed: the countdown goes on; a filled wave earns the reward once. */
    void tickCountdown() {
        if (rewardState != 1) {
            return;
        }
        countdownSeconds--;
        if (currentTime >= oneTask) {
            rewardState = 2;
            customRewardCallBack.evvitraCustomRewardSuccess(oneTask / 100);
        }
    }

    void closeLoading() {
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
    }

    /** Shows an ad the page asked for, by its type: splash, banner, interstitial or video. */
    void showAd(GameAdJavaBean bean) {
        String type = bean.getType() == null ? "" : bean.getType();
        switch (type) {
            case "banner":
                loadBannerAd(bean, bottomBannerContainer);
                break;
            case "spot":
                SpotManager.initSpot().showSpotView(this, bean.getTagid(), new SpotAdListener(this, bean));
                break;
            case "video":
                VideoManager.getInstance().getEvviTraVideoView(this, bean.getTagid(), new RewardVideoAdListener2(this, bean));
                break;
            default:
                EvvitraSplashManager.init().setExposureCallBack(this);
                EvvitraSplashManager.init().LoadAd(this, bean.getTagid(), bean);
                break;
        }
    }

    void loadBannerAd(GameAdJavaBean bean, ViewGroup container) {
        EvvitraBannerManager.init().setExposureCallBack(this);
        EvvitraBannerManager.init().LoadAd(this, container, bean.getTagid(), bean);
    }

    void clearBanners() {
        topBannerContainer.removeAllViews();
        bottomBannerContainer.removeAllViews();
        relativeBannerContainer.removeAllViews();
    }

    void finishSplash() {
        splashContainer.removeAllViews();
        splashContainer.setVisibility(View.GONE);
    }

    /** Tells the page of an ad event: EVVITRA_JSSDK_EVENT.<event>. */
    void sendJsEvent(String event) {
        runOnUiThread(new JsEventRunnable(this, event));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
        }
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /** What the page may call, as the "EVVITRA_JSSDK" object. */
    public static class EvvitraJavaScriptinterface {
        final EvvitraGameActivity gameActivity;

        EvvitraJavaScriptinterface(EvvitraGameActivity gameActivity) {
            this.gameActivity = gameActivity;
        }

        GameAdJavaBean fomatGameAd(String json) {
            GameAdJavaBean bean = null;
            try {
                bean = new Gson().fromJson(json, GameAdJavaBean.class);
            } catch (Exception e) {
                AppUtil.log("EvvitraGameActivity", "ad json:" + e);
            }
            return bean == null ? new GameAdJavaBean() : bean;
        }

        /** An ad of the page: {"type","tagid"}. */
        @JavascriptInterface
        public void loadAd(String adJson) {
            gameActivity.runOnUiThread(new AdLoadTask(this, adJson));
        }

        /** A banner at the top or the bottom of the game. */
        @JavascriptInterface
        public void loadBanner(String adJson, boolean top) {
            gameActivity.runOnUiThread(new BannerRefreshTask(this, false, top, adJson));
        }

        @JavascriptInterface
        public void gameLoaded() {
            gameActivity.runOnUiThread(new CloseLoadingTask(gameActivity));
        }
    }

    /** The page finished loading: the mask goes. */
    static final class CloseLoadingTask implements Runnable {
        final EvvitraGameActivity activity;

        CloseLoadingTask(EvvitraGameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.closeLoading();
        }
    }
}
