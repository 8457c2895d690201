package com.xr.xrsdk;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.xr.xrsdk.XrTestSupport.load;
import static com.xr.xrsdk.XrTestSupport.loaded;
import static com.xr.xrsdk.XrTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.AppTestSupport;
import com.xr.xrsdk.common.AdInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The task pages and the novel reader, started at the SDK's entry calls. */
@RunWith(RobolectricTestRunner.class)
public class XrTaskNovelTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        XrTestSupport.reset();
    }

    /** A sub-task's video watched to its reward marks the sub-task ready to claim, once. */
    @Test
    public void taskVideoMarksTheSubTaskOnce() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "xr-demo", "task-u1", "wx-app");
        Activity host = XrTestSupport.host();
        AdManager.getInstance().openNewsTaskList(host);
        TBSWebActivity task = next(host, TBSWebActivity.class);
        assertTrue(loaded(task.webView).endsWith("/h5/task?appId=xr-demo&userId=task-u1"));
        await(() -> task.rewardVideoView != null);

        new TBSWebActivity.JsBridge(task).playVideo("t1", "1");
        await(() -> server.xr.claimable.containsKey("task-u1|t1"));
        assertEquals(Integer.valueOf(50), server.xr.claimable.get("task-u1|t1"));
        assertEquals(50, task.coinNumber);

        // The same sub-task again: refused; the page reloads its status either way.
        int asked = XrTestSupport.asked(server, "/bookapi/task/setNewsListStatus");
        new TBSWebActivity.JsBridge(task).playVideo("t1", "1");
        await(() -> XrTestSupport.asked(server, "/bookapi/task/setNewsListStatus") > asked);
        assertEquals(1, server.xr.claimable.keySet().stream().filter(k -> k.startsWith("task-u1|")).count());
    }

    /** The aggregated task page, a split sub-task. */
    @Test
    public void fxTaskVideoMarksTheSplitSubTask() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "xr-demo", "fx-u1", "wx-app");
        FXWebActivity fx = Robolectric.buildActivity(FXWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), FXWebActivity.class)).setup().get();
        await(() -> FXWebActivity.getWebView(fx) != null && com.xr.xrsdk.common.TogetherAdAlias.idMapCsj.containsKey("REWARD_VIDEO"));
        new FXWebActivity.JsBridge(fx).playVideo("t2", "2");
        await(() -> server.xr.claimable.containsKey("fx-u1|t2"));
        assertEquals(Integer.valueOf(80), server.xr.claimable.get("fx-u1|t2"));
        await(() -> loaded(FXWebActivity.getWebView(fx)).endsWith("/h5/fx?appId=xr-demo&userId=fx-u1"));
    }

    /** Before the ad codes arrive there is no video yet: the page is told to wait. */
    @Test
    public void taskVideoBeforeAdsAreReadyAsksToWait() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "no-such-app", "task-u2", "wx-app");
        Activity host = XrTestSupport.host();
        AdManager.getInstance().openNewsShareList(host);
        TBSWebActivity task = next(host, TBSWebActivity.class);
        new TBSWebActivity.JsBridge(task).playVideo("t1", "1");
        assertEquals("视频加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** A chapter read for the reading time pays once; the next chapter offers the video, which pays too. */
    @Test
    public void novelChapterRewardThenVideoReward() {
        XRNovelManager.getInstance().init(RuntimeEnvironment.getApplication(), "xr-demo", "book-u1");
        Activity host = XrTestSupport.host();
        XRNovelManager.getInstance().openNovelList(host);
        NovelWebActivity novel = next(host, NovelWebActivity.class);
        await(() -> NovelWebActivity.getNormalCount(novel) == 1 && NovelWebActivity.getVideoCount(novel) == 1
                && com.xr.xrsdk.common.TogetherAdAlias.idMapCsj.containsKey("REWARD_VIDEO"));
        String base = AdInfo.server() + "/h5/novel/#/";
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) ((android.view.ViewGroup) novel.findViewById(R.id.web_container)).getChildAt(0);
        load(web, base + "shelf?bookId=b1");
        load(web, base + "chapter?bookId=b1&chapterId=1");
        assertEquals(View.VISIBLE, novel.findViewById(R.id.novel_read_progress).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("恭喜您获得金币奖励：+10", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        await(() -> Integer.valueOf(10).equals(server.xr.coins.get("book-u1")));

        load(web, base + "chapter?bookId=b1&chapterId=2");
        assertEquals(View.VISIBLE, novel.findViewById(R.id.novel_reward_panel).getVisibility());
        assertEquals("恭喜您认真阅读章节内容，获得金币+10", ((TextView) novel.findViewById(R.id.novel_reward_tip)).getText().toString());
        TextView video = novel.findViewById(R.id.novel_video_btn);
        assertEquals("看视频再得20金币，点我！", video.getText().toString());
        video.performClick();
        await(() -> Integer.valueOf(30).equals(server.xr.coins.get("book-u1")));
        assertEquals(View.GONE, novel.findViewById(R.id.novel_reward_panel).getVisibility());
    }

    /** A chapter left before its reading time: no reward, and the reader is told so. */
    @Test
    public void novelChapterLeftTooEarlyPaysNothing() {
        XRNovelManager.getInstance().init(RuntimeEnvironment.getApplication(), "xr-demo", "book-u2");
        Activity host = XrTestSupport.host();
        XRNovelManager.getInstance().openNovelList(host);
        NovelWebActivity novel = next(host, NovelWebActivity.class);
        await(() -> NovelWebActivity.getNormalCount(novel) == 1);
        String base = AdInfo.server() + "/h5/novel/#/";
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) ((android.view.ViewGroup) novel.findViewById(R.id.web_container)).getChildAt(0);
        load(web, base + "desc?bookId=b1");
        load(web, base + "chapter?bookId=b1&chapterId=1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        load(web, base + "chapter?bookId=b1&chapterId=2");
        assertEquals("阅读时间太短，本章没有金币奖励", awaitToast());
        assertEquals(null, server.xr.coins.get("book-u2"));
    }

    /** A host's splash from the network the weights pick: shown in its container, then closed; without a code it fails. */
    @Test
    public void splashShowsInTheHostContainerOrFails() {
        Activity host = XrTestSupport.host();
        android.widget.FrameLayout box = new android.widget.FrameLayout(host);
        host.setContentView(box);
        new com.xr.xrsdk.config.TogetherAd().initOceanAdMobSetting(host, "5100001", "E充")
                .initTencentSetting("1100001", com.xr.xrsdk.config.MarketChannelEnum.GDT, false).setWeight(0, 100);
        StringBuilder events = new StringBuilder();
        com.xr.xrsdk.listener.SplashAdLisener listener = new com.xr.xrsdk.listener.SplashAdLisener() {
            @Override
            public void onShowAD() {
                events.append("show ");
            }

            @Override
            public void onADClickListener() {
            }

            @Override
            public void onErrorListener(String msg) {
                events.append("error ");
            }

            @Override
            public void onCloseListener() {
                events.append("close ");
            }
        };
        new com.xr.xrsdk.adview.SplashView(host, "7000009", "945100009", 3).loadSplashView(host, box, listener);
        await(() -> events.toString().startsWith("show "));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        await(() -> events.toString().equals("show close "));
        assertEquals("广告", XrTestSupport.texts(box).trim());

        new com.xr.xrsdk.adview.SplashView(host, "7000009", "", 3).loadSplashView(host, box, listener);
        await(() -> events.toString().endsWith("error "));
    }
}
