package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.MainTabsTest.startMainTabs;
import static com.cynenix.equchong.MainTabsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.activity.BuyFolwActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.ColorArcProgressBar;
import com.cynenix.equchong.service.AutomaticSubmissionServices;
import com.cynenix.equchong.util.CryptoUtil;
import com.cynenix.equchong.util.viewpager.banner.BannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The home tab's jobs, from the launcher with a logged-in user, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    static final String PHONE = MainTabsTest.PHONE;
    private AppServer server;
    private ActivityController<NewsMenuActivity> controller;
    private NewsMenuActivity menu;
    private View home;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        server.home.chargeSeconds.clear();
        server.home.switches.put("shortVideoSwitch", true);
        AutomaticSubmissionServices.submitting = false;
    }

    @After
    public void tearDown() {
        System.clearProperty("equchong.location");
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The main tabs for phone, with the home tab's content loaded. */
    private void open(String phone) {
        controller = startMainTabs(server, phone, server.newToken(server.users.get(phone)));
        menu = controller.get();
        home = MainTabsTest.home(menu).getView();
        await(() -> text(home, R.id.tv_candytitle1).equals("洗车券"));
    }

    private Intent next() {
        await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        return shadowOf(menu).getNextStartedActivity();
    }

    private int goodsShown(int page) {
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewPager);
        View grid = pager.getChildAt(page);
        return ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void locatedCityLoadsContentAndNotices() {
        open(PHONE);
        assertEquals("天津市", text(home, R.id.tv_title));
        assertEquals("天津市", AppConfig.cityName);
        assertTrue(AppConfig.cityEnabled);
        assertEquals("5糖豆", text(home, R.id.tv_price2));
        assertEquals("电动车充电卡", text(home, R.id.tv_candytitle3));
        await(() -> ((BannerView) home.findViewById(R.id.bannerView)).getCount() == 4);
        await(() -> home.findViewById(R.id.banner_view).toString() != null
                && MainTabsTest.findText(home.findViewById(R.id.banner_view), "E充新版本上线"));

        click(home, R.id.iv_inform);
        assertEquals("com.cynenix.equchong.activity.home.MessageActivity", next().getComponent().getClassName());
    }

    @Test
    public void bannerTilesAndGoodsRouteByJumpFlag() {
        open(PHONE);
        BannerView banner = home.findViewById(R.id.bannerView);
        await(() -> banner.getCount() == 4);
        // The first tile's picture, served by the server replacement, has loaded.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        await(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        banner.clickPage(0);
        Intent link = next();
        assertEquals("com.cynenix.equchong.activity.announcement.CarouselActivity", link.getComponent().getClassName());
        assertEquals(System.getProperty("equchong.server") + "/activity.html", link.getStringExtra("url"));
        banner.clickPage(1);
        assertEquals("11", next().getStringExtra("merchantId"));
        banner.clickPage(2);
        Intent goods = next();
        assertEquals("com.cynenix.equchong.activity.business.StoreShopDetailActivity", goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra("commodityId"));

        click(home, R.id.ll_candy2);
        assertEquals("102", next().getStringExtra("commodityId"));
        click(home, R.id.iv_share1);
        assertEquals("com.cynenix.equchong.activity.FriendsShareActivity", next().getComponent().getClassName());
    }

    @Test
    public void goodsGridShowsSixAPageAndTabs() {
        open(PHONE);
        await(() -> goodsShown(0) == 6);
        SmartRefreshLayout refresh = ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager))
                .getChildAt(0).findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        await(() -> goodsShown(0) == 7);

        View tabs = home.findViewById(R.id.tabLayout);
        ((android.view.ViewGroup) ((android.view.ViewGroup) tabs).getChildAt(0)).getChildAt(1).performClick();
        await(() -> ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getChildCount() > 1
                && goodsShown(1) == 1);
    }

    @Test
    public void todaysChargeShowsAndStartsSubmissionService() {
        server.home.chargeSeconds.put(PHONE, 600);
        open(PHONE);
        await(() -> text(home, R.id.tv_beans_num).equals("今日糖豆奖励：10"));
        assertEquals(600f, ((ColorArcProgressBar) home.findViewById(R.id.clock_view)).getCurrentValues(), 0);
        assertEquals(600, MyApp.appPreferences.getInt("UpDateTime", 0));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AutomaticSubmissionServices.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void saveBeansSubmitsUnsentSeconds() throws Exception {
        server.home.chargeSeconds.put(PHONE, 600);
        open(PHONE);
        await(() -> MyApp.appPreferences.getInt("UpDateTime", 0) == 600);
        click(home, R.id.btn_save_beans1);
        assertEquals("暂无可提交信息...", ShadowToast.getTextOfLatestToast());

        MyApp.appPreferences.edit().putString("ChargeTime",
                CryptoUtil.encrypt(WelcomeActivity.publicKeyString, "900", 1)).commit();
        ShadowToast.reset();
        click(home, R.id.btn_save_beans1);
        assertEquals("提交成功", awaitToast());
        assertEquals(900, (int) server.home.chargeSeconds.get(PHONE));
        await(() -> text(home, R.id.tv_beans_num).equals("今日糖豆奖励：15"));

        click(home, R.id.btn_save_beans1);
        assertEquals("提交太快了，请稍后尝试...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void powerSavingLowersBrightnessAndShowsAttention() {
        open(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(menu.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        await(() -> server.log.stream().anyMatch(l -> l.startsWith("/api/attention/getAttention")));
        click(home, R.id.btn_power_saving1);
        assertEquals(60, Settings.System.getInt(menu.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.rl_savepower_button);
        // The dialog keeps its layout's width (300dp), so "去看看" reads on one line.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300 * menu.getResources().getDisplayMetrics().density, dialog.getWidth(), 1);
        // 跳过 is a 48dp mark with its word, not a faint dot on the white dialog.
        assertEquals(48 * menu.getResources().getDisplayMetrics().density,
                ShadowDialog.getLatestDialog().findViewById(R.id.iv_pass).getWidth(), 1);
        dialog.performClick();
        await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals("com.cynenix.equchong.activity.DividendActivity", next().getComponent().getClassName());
    }

    @Test
    public void featureSwitchOpensOrRefuses() {
        open(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        click(home, R.id.iv_house);
        await(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "yd.intent.action.task_main".equals(i.getAction())));

        server.home.switches.put("shortVideoSwitch", false);
        ShadowToast.reset();
        click(home, R.id.iv_house);
        assertEquals("暂未开放", awaitToast());
    }

    @Test
    public void tradePermissionGuardsScan() {
        AppServer.User other = new AppServer.User();
        other.phone = "13799000009";
        other.pwd = "123456";
        other.inviteCode = "EQC009";
        other.nickName = other.phone;
        other.device = "";
        server.users.put(other.phone, other);
        open(other.phone);
        ShadowToast.reset();
        click(home, R.id.iv_scan);
        assertEquals("您暂无交易权限", awaitToast());
        controller.pause().stop().destroy();

        open(PHONE);
        click(home, R.id.iv_scan);
        await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals("com.cynenix.equchong.activity.ScanActivity", next().getComponent().getClassName());
    }

    @Test
    public void cityNotOpenIsToldAndHasNoBanner() {
        System.setProperty("equchong.location", "22.54,113.93,广东省,深圳市,南山区");
        controller = startMainTabs(server, PHONE, server.newToken(server.users.get(PHONE)));
        menu = controller.get();
        home = MainTabsTest.home(menu).getView();
        assertEquals("您所在地区暂未开放", awaitToast());
        assertEquals("深圳市", text(home, R.id.tv_title));
        assertTrue(!AppConfig.cityEnabled);
        await(() -> home.findViewById(R.id.bannerView).getVisibility() == View.GONE
                && text(home, R.id.tv_candytitle1).equals("趣充旗舰店1"));
    }

    @Test
    public void specialPlaceIsTitledByItsDistrict() {
        // A county-level city: the fix has no city, so the names come from reverse geocoding.
        System.setProperty("equchong.location", "19.25,110.47,海南省,,琼海市");
        controller = startMainTabs(server, PHONE, server.newToken(server.users.get(PHONE)));
        menu = controller.get();
        home = MainTabsTest.home(menu).getView();
        await(() -> text(home, R.id.tv_title).equals("琼海市"));
        assertEquals("您所在地区暂未开放", awaitToast());
    }

    @Test
    public void failedLocationSaysSo() {
        System.setProperty("equchong.location", "fail");
        controller = startMainTabs(server, PHONE, server.newToken(server.users.get(PHONE)));
        menu = controller.get();
        home = MainTabsTest.home(menu).getView();
        await(() -> text(home, R.id.tv_title).equals("定位失败"));
    }

    @Test
    public void mapTabListsNearbyDevices() {
        open(PHONE);
        ((android.view.ViewGroup) menu.findViewById(R.id.tabLL)).getChildAt(1).performClick();
        ListView list = menu.findViewById(R.id.lv_devices);
        await(() -> list.getAdapter().getCount() == 2);
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("西青区充电站"));
    }

    /** The screen that intent names, opened with it. */
    private Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void chargingRowsAndFlowBannerOpenTheirScreens() throws Exception {
        // A screen missing from the manifest fails to start, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(PHONE);
        int[] rows = {R.id.ll_cdb, R.id.ll_automobile, R.id.ll_electrombile};
        String[] titles = {"共享充电宝", "汽车/电动车充电", "汽车/电动车充电"};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            Activity screen = show(next());
            assertEquals(titles[i], text(screen.getWindow().getDecorView(), R.id.tv_title));
            ListView devices = screen.findViewById(R.id.lv_devices);
            await(() -> devices.getAdapter().getCount() == 2);
            assertTrue(devices.getAdapter().getItem(0).toString().startsWith("西青区充电站"));
            // A second tap on the same screen counts after the double-tap guard's half second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }

        BannerView banner = home.findViewById(R.id.bannerView);
        await(() -> banner.getCount() == 4);
        banner.clickPage(3);
        Activity flow = show(next());
        assertTrue(flow instanceof BuyFolwActivity);
        WebView page = flow.findViewById(R.id.wv_carousel);
        assertEquals(System.getProperty("equchong.server") + "/flow.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void powerSavingWithoutGrantAsksForIt() {
        open(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_SETTINGS);
        shadowOf(menu.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), menu.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        Settings.System.putInt(menu.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        click(home, R.id.btn_power_saving1);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next().getAction());
        assertEquals(120, Settings.System.getInt(menu.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @Test
    public void submissionServiceCountsChargingAndSubmits() throws Exception {
        // The service as the home tab starts it, for a logged-in user with nothing charged today.
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(server.users.get(PHONE))).commit();
        MyApp.appPreferences.edit().putInt("MaxSecond", 7200).putInt("UpDateTime", 0)
                .putString("ChargeTime", CryptoUtil.encrypt(WelcomeActivity.publicKeyString, "0", 1)).commit();
        Intent plugged = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_PLUGGED, 1);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(plugged);
        org.robolectric.android.controller.ServiceController<AutomaticSubmissionServices> service =
                org.robolectric.Robolectric.buildService(AutomaticSubmissionServices.class).create();
        // Five minutes plugged in: the seconds are counted, then submitted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(310));
        await(() -> server.home.chargeSeconds.getOrDefault(PHONE, 0) > 290);
        int sent = server.home.chargeSeconds.get(PHONE);
        await(() -> MyApp.appPreferences.getInt("UpDateTime", 0) == sent);
        service.destroy();
    }
}
