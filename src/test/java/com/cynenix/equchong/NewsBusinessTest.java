package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.fragment.NewsBusinessFragment;
import com.cynenix.equchong.util.SharedPrefsUtil;
import com.cynenix.equchong.util.viewpager.banner.BannerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The business-circle tab: banner, city, tabs with the nearby merchants, search. */
@RunWith(RobolectricTestRunner.class)
public class NewsBusinessTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private AppServer server;
    private ActivityController<NewsMenuActivity> controller;
    private NewsMenuActivity host;
    private View tab;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() {
        System.clearProperty("equchong.location");
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Logs in, waits for the home tab to locate the device in city, and taps the business-circle tab. */
    private void openTab(String city) {
        controller = MainTabsTest.startMainTabs(server, MainTabsTest.PHONE,
                server.newToken(server.users.get(MainTabsTest.PHONE)));
        host = controller.get();
        View home = MainTabsTest.home(host).getView();
        await(() -> MainTabsTest.text(home, R.id.tv_title).equals(city));
        ((ViewGroup) host.findViewById(R.id.tabLL)).getChildAt(2).performClick();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsBusinessFragment) {
                tab = f.getView();
            }
        }
    }

    private RecyclerView nearby() {
        View page = NewsBusinessFragment.shopFragment.getView();
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    private String city() {
        return ((TextView) tab.findViewById(R.id.tv_city)).getText().toString();
    }

    @Test
    public void locatedCityShowsBannerTabsAndNearbyMerchants() {
        openTab("天津市");
        assertEquals("天津市", city());
        assertEquals(3, ((ViewPager) tab.findViewById(R.id.viewPager)).getAdapter().getCount());
        BannerView banner = tab.findViewById(R.id.bannerView);
        await(() -> banner.getCount() == 2);
        // The first banner's picture, served by the server replacement, has loaded.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        await(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        await(() -> nearby() != null && nearby().getAdapter().getItemCount() == 10);
        assertTrue(AppConfig.cityEnabled);

        click(tab, R.id.ll_search);
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals("com.cynenix.equchong.activity.business.SearchStoreActivity", search.getComponent().getClassName());
    }

    @Test
    public void returningToTheMainTabsShowsThePagesAgain() {
        System.setProperty("equchong.location", "31.23,121.47,上海市,上海市,黄浦区");
        openTab("上海市");
        click(tab, R.id.tv_city);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        await(() -> nearby() != null && nearby().getAdapter().getItemCount() == 10);
        // The user leaves with two back presses, and the system destroys the finished screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        host.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        host.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(host.isFinishing());
        controller.pause().stop().destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Back through the launcher to new main tabs and their business-circle tab.
        openTab("上海市");
        ViewPager pages = tab.findViewById(R.id.viewPager);
        assertNotNull("the page area has no pages", pages.getAdapter());
        assertEquals(3, pages.getAdapter().getCount());
        await(() -> nearby() != null && nearby().getAdapter().getItemCount() == 10);
        assertTrue(pages.indexOfChild(NewsBusinessFragment.shopFragment.getView()) >= 0);
        SharedPrefsUtil.putBoolean(host, "isHotCity", false);
    }

    @Test
    public void hotCityOfferedOutsideTheCircleIsApplied() {
        System.setProperty("equchong.location", "31.23,121.47,上海市,上海市,黄浦区");
        openTab("上海市");
        assertEquals("上海市", city());
        await(() -> !AppConfig.cityEnabled);

        click(tab, R.id.tv_city);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否切换至热门商圈城市", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(SharedPrefsUtil.getBoolean(host, "isHotCity", false));
        assertEquals("天津市", city());
        // The nearby merchants are now the hot city's.
        await(() -> nearby() != null && nearby().getAdapter().getItemCount() == 10);
        SharedPrefsUtil.putBoolean(host, "isHotCity", false);
    }
}
