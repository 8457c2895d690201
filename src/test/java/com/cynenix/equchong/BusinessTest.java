package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.fragment.BusinessFragment;
import com.cynenix.equchong.util.SharedPrefsUtil;
import com.cynenix.equchong.util.viewpager.banner.BannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The business tab's nearby stores, its banner and the hot-city switch. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private AppServer server;
    private MenuActivity host;
    private View tab;
    private RecyclerView stores;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        MyApp.sharedPreferences.edit()
                .putString("EQuChongToken", server.newToken(server.users.get("13800000001"))).commit();
    }

    /** The tab shown by the main tabs' pager for a device located in city at (lat, lon). */
    private BusinessFragment openTab(String city, double lat, double lon) {
        AppConfig.cityName = city;
        AppConfig.latitude = lat;
        AppConfig.longitude = lon;
        host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        BusinessFragment fragment = new BusinessFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        tab = fragment.getView();
        stores = tab.findViewById(R.id.recyclerView);
        return fragment;
    }

    /** Waits for condition while the main looper's clock moves on (the refresh layout animates). */
    private static void awaitTicking(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    private String row(int position, int id) {
        return ((TextView) stores.getChildAt(position).findViewById(id)).getText().toString();
    }

    private void awaitStores(int count) {
        awaitTicking(() -> stores.getAdapter().getItemCount() == count && stores.getChildCount() > 0);
    }

    @Test
    public void nearbyStoresArePagedNearestFirst() {
        openTab("天津市", 39.093639, 117.097192);
        awaitStores(10);
        assertEquals("天津市", ((TextView) tab.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("津门小馆", row(0, R.id.tv_title));
        assertEquals("0.0km", row(0, R.id.tv_num));
        assertEquals("狗不理包子", row(1, R.id.tv_title));
        assertEquals("3.5", row(1, R.id.starsScore));
        assertEquals("天津市和平区11号", row(1, R.id.tv_address));

        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoLoadMore();
        awaitStores(12);
        assertEquals("滨江眼镜", row(11, R.id.tv_title));

        stores.getChildAt(0).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("com.cynenix.equchong.activity.business.StoreActivity", store.getComponent().getClassName());
        assertEquals("2001", store.getStringExtra("merchantId"));
    }

    @Test
    public void bannerOfTheCityOpensItsStore() {
        openTab("天津市", 39.093639, 117.097192);
        BannerView banner = tab.findViewById(R.id.bannerView);
        awaitTicking(() -> banner.getCount() == 2);
        banner.clickPage(0);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("com.cynenix.equchong.activity.business.StoreActivity", store.getComponent().getClassName());
        assertEquals("2001", store.getStringExtra("merchantId"));
        assertEquals("0", store.getStringExtra("isHot"));
    }

    @Test
    public void cityWithoutCircleSwitchesToTheHotCity() {
        openTab("上海市", 31.23, 121.47);
        awaitTicking(() -> tab.findViewById(R.id.im_nolist).getVisibility() == View.VISIBLE);
        assertFalse(AppConfig.cityEnabled);
        assertEquals("上海市", ((TextView) tab.findViewById(R.id.tv_city)).getText().toString());

        click(tab, R.id.tv_city);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否切换至热门商圈城市", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("天津市", ((TextView) dialog.findViewById(R.id.tv_dialog_city)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPrefsUtil.getBoolean(host, "isHotCity", false));
        assertEquals("天津市", ((TextView) tab.findViewById(R.id.tv_city)).getText().toString());

        SharedPrefsUtil.putBoolean(host, "isHotCity", false);
    }
}
