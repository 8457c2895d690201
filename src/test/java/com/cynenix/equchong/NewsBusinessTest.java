package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.fragment.NewsBusinessFragment;
import com.cynenix.equchong.util.SharedPrefsUtil;
import com.cynenix.equchong.util.viewpager.banner.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The business-circle tab: banner, city, tabs with the nearby merchants, search (A2-10). */
@RunWith(RobolectricTestRunner.class)
public class NewsBusinessTest {
    private AppServer server;
    private MenuActivity host;
    private View tab;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        MyApp.sharedPreferences.edit()
                .putString("EQuChongToken", server.newToken(server.users.get("13800000001"))).commit();
        // The tab's pages are kept in static fields; a new main screen starts without them.
        NewsBusinessFragment.hotBottomFragmentA = null;
        NewsBusinessFragment.hotBottomFragmentB = null;
        NewsBusinessFragment.shopFragment = null;
    }

    /** The tab as the main tabs' pager shows it, for a device located in city at (lat, lon). */
    private void openTab(String city, double lat, double lon) {
        AppConfig.cityName = city;
        AppConfig.latitude = lat;
        AppConfig.longitude = lon;
        host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        NewsBusinessFragment fragment = new NewsBusinessFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        tab = fragment.getView();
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
        openTab("天津市", 39.093639, 117.097192);
        assertEquals("天津市", city());
        assertEquals(3, ((ViewPager) tab.findViewById(R.id.viewPager)).getAdapter().getCount());
        BannerView banner = tab.findViewById(R.id.bannerView);
        await(() -> banner.getCount() == 2);
        await(() -> nearby() != null && nearby().getAdapter().getItemCount() == 10);
        assertTrue(AppConfig.cityEnabled);

        click(tab, R.id.ll_search);
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals("com.cynenix.equchong.activity.business.SearchStoreActivity", search.getComponent().getClassName());
    }

    @Test
    public void hotCityOfferedOutsideTheCircleIsApplied() {
        openTab("上海市", 31.23, 121.47);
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
