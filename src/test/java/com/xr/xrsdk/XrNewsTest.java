package com.xr.xrsdk;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.xr.xrsdk.XrTestSupport.asked;
import static com.xr.xrsdk.XrTestSupport.load;
import static com.xr.xrsdk.XrTestSupport.loaded;
import static com.xr.xrsdk.XrTestSupport.next;
import static com.xr.xrsdk.XrTestSupport.row;
import static com.xr.xrsdk.XrTestSupport.texts;
import static com.xr.xrsdk.XrTestSupport.visibleList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cynenix.equchong.AppTestSupport;
import com.google.android.material.tabs.TabLayout;
import com.xr.xrsdk.common.AdInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The news SDK's jobs, started at its entry calls, against the ad stand-ins and the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class XrNewsTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        XrTestSupport.reset();
    }

    /** init, openSDKNews: the app's categories as tabs, the first one's news with an ad row. */
    @Test
    public void newsScreenShowsCategoriesAndFirstPage() {
        NewsAdActivity news = XrTestSupport.openNews("xr-demo", "news-u1");
        TabLayout tabs = news.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 2);
        assertEquals("国内", tabs.getTabAt(0).getText());
        LinearLayout list = visibleList(news);
        await(() -> texts(list).contains("城市充电桩新增一千座"));
        assertTrue(texts(list).contains("电动车出行指南"));
        assertTrue(texts(list).contains("广告"));
        assertFalse(texts(list).contains("新型电池续航翻倍"));

        // Back asks through the task dialog: "go on" stays, "leave" closes the screen.
        ((com.xr.xrsdk.view.NewsTitleBar) news.findViewById(R.id.newsTitlebar)).getIv_back().performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_goon).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(news.isFinishing());
        ((com.xr.xrsdk.view.NewsTitleBar) news.findViewById(R.id.newsTitlebar)).getIv_back().performClick();
        dialog.findViewById(R.id.tv_exit).performClick();
        assertTrue(news.isFinishing());
    }

    /** addNewsFragment puts the tabs into the host's container; each tab loads its own category. */
    @Test
    public void newsFragmentInHostLoadsEachCategory() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(View.generateViewId());
        host.setContentView(box);
        XRNewsManager.getInstance().init(RuntimeEnvironment.getApplication(), "xr-demo", "frag-u1");
        XRNewsManager.getInstance().addNewsFragment(host.getSupportFragmentManager(), box.getId(), "news");
        await(() -> host.findViewById(R.id.tabLayout) != null && ((TabLayout) host.findViewById(R.id.tabLayout)).getTabCount() == 2);
        ((TabLayout) host.findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> texts(visibleList(host)).contains("新型电池续航翻倍"));
        assertFalse(texts(visibleList(host)).contains("城市充电桩新增一千座"));
    }

    /** A news opened from the list shows natively; reading it for the reward time pays once. */
    @Test
    public void detailPaysTheReadingRewardOncePerArticle() {
        NewsAdActivity news = XrTestSupport.openNews("xr-demo", "news-u2");
        LinearLayout list = visibleList(news);
        await(() -> texts(list).contains("城市充电桩新增一千座"));
        row(list, "城市充电桩新增一千座").performClick();
        NewsDetailInfoActivity detail = next(news, NewsDetailInfoActivity.class);
        await(() -> texts(detail.findViewById(R.id.content_ll)).contains("本市今年新增充电桩一千座"));
        assertTrue(texts(detail.findViewById(R.id.content_hot_ll)).contains("电动车出行指南"));
        assertTrue(texts(detail.findViewById(R.id.content_tj_ll)).contains("新型电池续航翻倍"));

        read(detail);
        await(() -> Integer.valueOf(5).equals(server.xr.coins.get("news-u2")));

        // The same article read again: the server pays it once only.
        NewsDetailInfoActivity again = Robolectric.buildActivity(NewsDetailInfoActivity.class, detail.getIntent()).setup().get();
        int before = asked(server, "/bookapi/simplenews/sendReward");
        read(again);
        await(() -> asked(server, "/bookapi/simplenews/sendReward") > before);
        assertEquals(Integer.valueOf(5), server.xr.coins.get("news-u2"));
    }

    /** The reader touches the page: reading time counts (three seconds here, the server's setting). */
    private static void read(NewsDetailInfoActivity detail) {
        detail.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        detail.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Loading more past the last news: the empty page leaves the list as it was. */
    @Test
    public void loadMorePastTheEndKeepsTheList() {
        NewsAdActivity news = XrTestSupport.openNews("xr-demo", "news-u3");
        LinearLayout list = visibleList(news);
        await(() -> texts(list).contains("电动车出行指南"));
        int rows = list.getChildCount();
        int asked = XrTestSupport.asked(server, "/news/listing");
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh =
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) ((android.view.ViewGroup) list.getParent().getParent());
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> XrTestSupport.asked(server, "/news/listing") > asked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> !refresh.isLoading());
        assertEquals(rows, list.getChildCount());
    }

    /** An ad network without an ad (GDT picked, no code): the list still loads, without ad rows. */
    @Test
    public void listLoadsWhenTheAdNetworkHasNoAd() {
        NewsAdActivity news = XrTestSupport.openNews("xr-web", "web-u1");
        LinearLayout list = visibleList(news);
        await(() -> texts(list).contains("城市充电桩新增一千座"));
        assertFalse(texts(list).contains("广告"));
    }

    /** An app the server doesn't know: no settings, so no tabs, and nothing breaks. */
    @Test
    public void unknownAppShowsNoTabs() throws InterruptedException {
        NewsAdActivity news = XrTestSupport.openNews("no-such-app", "none-u1");
        await(() -> asked(server, "/bookapi/simplenews/find") > 0);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((TabLayout) news.findViewById(R.id.tabLayout)).getTabCount());
        assertFalse(news.isFinishing());
    }

    /** Web details (isSdk 0) open in the web view; a detail read long enough pays once, when the read ends. */
    @Test
    public void webDetailPaysTheReadingRewardWhenTheReadEnds() {
        NewsAdActivity news = XrTestSupport.openNews("xr-web", "web-u2");
        LinearLayout list = visibleList(news);
        await(() -> texts(list).contains("城市充电桩新增一千座"));
        row(list, "城市充电桩新增一千座").performClick();
        CommonWebAdActivity web = next(news, CommonWebAdActivity.class);
        String url = web.getIntent().getStringExtra("COMMON_URL");
        assertTrue(url, url.contains("nId=n1"));
        await(() -> web.rewardCount == 2);
        int before = asked(server, "/bookapi/simplenews/sendReward");
        load(web.webView, url);
        await(() -> "城市充电桩新增一千座".equals(web.title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        load(web.webView, AdInfo.SDK_NEWS_DETAIL_DOMAIN + "/#/list");
        await(() -> Integer.valueOf(5).equals(server.xr.coins.get("web-u2")));

        // Back to the same article, read too briefly: nothing more is asked for.
        load(web.webView, url);
        load(web.webView, AdInfo.SDK_NEWS_DETAIL_DOMAIN + "/#/list");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, asked(server, "/bookapi/simplenews/sendReward") - before);
    }

    /** openSimpleNews shows the news site's list; a news opened there goes to the web detail. */
    @Test
    public void simpleNewsShowsTheSiteAndOpensDetails() {
        XRNewsManager.getInstance().init(RuntimeEnvironment.getApplication(), "xr-web", "web-u3");
        android.app.Activity host = XrTestSupport.host();
        XRNewsManager.getInstance().openSimpleNews(host);
        NewsWebAdActivity simple = next(host, NewsWebAdActivity.class);
        await(() -> String.valueOf(loaded(simple.webView)).endsWith("/h5/news/#/list?urlKey=KEY2"));
        android.webkit.WebView view = (android.webkit.WebView) simple.webView.getView();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, AdInfo.SDK_NEWS_DETAIL_DOMAIN + "/#/detail?urlKey=KEY2&nId=n2&cat=国内");
        CommonWebAdActivity web = next(simple, CommonWebAdActivity.class);
        assertTrue(web.getIntent().getStringExtra("COMMON_URL").contains("nId=n2"));
    }
}
