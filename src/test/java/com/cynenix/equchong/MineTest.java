package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cynenix.equchong.activity.AboutUsActivity;
import com.cynenix.equchong.activity.LoginActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.fragment.MyFragment;
import com.cynenix.equchong.util.SharedPrefsUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.Ledger;

/** The Mine tab: the user's summary, the merchant summary and the hub's entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private AppServer server;
    private MenuActivity host;
    private View mine;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppConfig.cityName = "";
    }

    /** The main tabs' host shows the Mine tab for the user signed in with phone's token. */
    private void openMine(String token) {
        MyApp.sharedPreferences.edit().putString("EQuChongToken", token).commit();
        host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mine = fragment.getView();
    }

    private String login(String phone) {
        return server.newToken(server.users.get(phone));
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private String nextScreen() {
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void userSummaryShowsPointsLevelFansAndStatuses() {
        openMine(login("13800000001"));
        await(() -> !text(R.id.tv_points).isEmpty());
        // The figures are the ledger's; the fans are the users this one invited.
        Ledger ledger = server.users.get("13800000001").ledger;
        assertEquals(Ledger.sum(ledger.beans).toString(), text(R.id.tv_points));
        assertEquals(ledger.frozenTotal().toString(), text(R.id.tv_points_freeze));
        assertEquals(ledger.basicActivity + "+" + Ledger.sum(ledger.activity), text(R.id.tv_liveness));
        assertEquals(Ledger.sum(ledger.contribution).toString(), text(R.id.tv_contribution_value));
        assertEquals("E充用户", text(R.id.tv_nickname));
        long fans = server.users.values().stream().filter(u -> "13800000001".equals(u.invitedBy)).count();
        assertEquals(String.valueOf(fans), text(R.id.tv_fans));
        assertEquals("推广员注册", text(R.id.tv_promoter));
        assertEquals("商家入驻", text(R.id.tv_shop));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_star).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.change_shop).getVisibility());
        assertEquals("EQC00001", MyApp.sharedPreferences.getString("INVITE_CODE", ""));
    }

    /** The figures follow the account: beans given to the user show on the tab after a pull to refresh. */
    @Test
    public void figuresFollowTheAccount() {
        ActivityController<NewsMenuActivity> controller = MainTabsTest.startMainTabs(server, "13800000001", login("13800000001"));
        host = controller.get();
        ((ViewGroup) host.findViewById(R.id.tabLL)).getChildAt(3).performClick();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                mine = f.getView();
            }
        }
        Ledger ledger = server.users.get("13800000001").ledger;
        await(() -> text(R.id.tv_points).equals(Ledger.sum(ledger.beans).toString()));
        ledger.addBeans("好友转赠", new BigDecimal("10"));
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        LedgerTest.awaitTicking(() -> text(R.id.tv_points).equals(Ledger.sum(ledger.beans).toString()));
        controller.pause().stop().destroy();
    }

    @Test
    public void merchantSwitchesToShopSummary() {
        openMine(login("13800000002"));
        await(() -> !text(R.id.tv_shop).isEmpty());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.change_shop).getVisibility());
        assertEquals("商家中心", text(R.id.tv_shop));
        click(mine, R.id.change_shop);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_shop).getVisibility());
        await(() -> !text(R.id.tv_shopname).isEmpty());
        assertEquals("津门小馆", text(R.id.tv_shopname));
        // 880 beans in the seed, and what orders at the shop brought in since.
        assertEquals(String.valueOf(Ledger.sum(server.users.get("13800000002").ledger.beans).longValue()), text(R.id.tv_candynum));
        assertEquals("冻结糖豆: 100", text(R.id.tv_djcandy));
        assertEquals("4.5", text(R.id.starsScore));
        assertEquals("2001", SharedPrefsUtil.getString(host, "shopid", ""));
        click(mine, R.id.tv_shopcenterinfo);
        Intent info = shadowOf(host).getNextStartedActivity();
        assertEquals("com.cynenix.equchong.activity.ShopCenterInfoActivity", info.getComponent().getClassName());
        click(mine, R.id.change_person);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_user).getVisibility());
    }

    @Test
    public void refusedTokenGoesBackToLogin() {
        openMine("not-a-token");
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertNull(MyApp.sharedPreferences.getString("EQuChongToken", null));
    }

    @Test
    public void hubEntriesFollowSwitchesAndStatuses() {
        openMine(login("13800000001"));
        await(() -> !text(R.id.tv_points).isEmpty());
        click(mine, R.id.ll_about_us);
        assertEquals(AboutUsActivity.class.getName(), nextScreen());

        // A closed feature switch shows the server's reason; an open one opens the feature.
        ShadowToast.reset();
        server.home.switches.put("gameSwitch", false);
        click(mine, R.id.ll_my_game);
        assertEquals("暂未开放", awaitToast());
        click(mine, R.id.rl_dividend);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("com.cynenix.equchong.activity.DividendActivity", nextScreen());

        // The points permission (three stars) opens the city-people entry.
        click(mine, R.id.ll_city_people);
        assertEquals("com.cynenix.equchong.activity.CityPeopleActivity", nextScreen());

        // No shop yet: the shop sign-up needs a located city first.
        ShadowToast.reset();
        click(mine, R.id.layout_shop);
        assertEquals("请打开手机定位", awaitToast());
        AppConfig.cityName = "天津市";
        click(mine, R.id.layout_shop);
        assertEquals("com.cynenix.equchong.activity.ShopRegActivity", nextScreen());
    }

    @Test
    public void userWithoutPermissionIsRefusedCityPeople() {
        openMine(login("13800000002"));
        await(() -> !text(R.id.tv_shop).isEmpty());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.change_shop).getVisibility());
        ShadowToast.reset();
        click(mine, R.id.ll_city_people);
        assertEquals("您的账号尚未开通蓝V权益！", awaitToast());
        // A merchant may not register as a promoter.
        ShadowToast.reset();
        click(mine, R.id.layout_promoter_register);
        assertEquals("您开通过商家不可再申请推广员", awaitToast());
    }
}
