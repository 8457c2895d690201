package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.activity.SubAccountActivity;
import com.cynenix.equchong.activity.business.CancellationActivity;
import com.cynenix.equchong.activity.mine.AddShopActivity;
import com.cynenix.equchong.activity.mine.ShopManagerActivity;
import com.cynenix.equchong.fragment.MyFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MerchantPaths;

/** The seeded merchant's entries on the shop side of the Mine tab, reached from login. */
@RunWith(RobolectricTestRunner.class)
public class ShopSideTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    static final String PHONE = "13800000002";
    private AppServer server;
    private MerchantPaths.Merchant merchant;
    private ActivityController<NewsMenuActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        merchant = server.merchant.merchants.get(PHONE);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Logs the merchant in, opens the Mine tab's shop side and the screen that entry opens. */
    private <T extends Activity> T open(int entry, Class<T> type) {
        controller = MainTabsTest.startMainTabs(server, PHONE, server.newToken(server.users.get(PHONE)));
        NewsMenuActivity menu = controller.get();
        ((ViewGroup) menu.findViewById(R.id.tabLL)).getChildAt(3).performClick();
        View mine = null;
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MyFragment ? f.getView() : mine;
        }
        View tab = mine;
        await(() -> MainTabsTest.text(tab, R.id.tv_shop).equals("商家中心"));
        click(tab, R.id.change_shop);
        // The shop side's summary saves the shop id that the entries' screens send.
        await(() -> !MainTabsTest.text(tab, R.id.tv_shopname).isEmpty());
        while (shadowOf(menu).getNextStartedActivity() != null) {
            // what the tabs opened before
        }
        click(tab, entry);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    /** The redemption records, ten a page, and those of a searched code. */
    @Test
    public void redemptionRecordsArePagedAndSearchedByCode() {
        for (int i = 3; i <= 12; i++) {
            JsonObject check = merchant.checks.get(0).deepCopy();
            check.addProperty("code", "HX202612050" + (10 + i));
            merchant.checks.add(check);
        }
        CancellationActivity records = open(R.id.tv_cancellation, CancellationActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        // The seed's records, after the check-offs of earlier tests (listed first).
        assertEquals("兑换码：" + merchant.checks.get(0).get("code").getAsString(), row(list, 0, R.id.tv_change));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == Math.min(20, merchant.checks.size()));

        AppTestSupport.type(records.getWindow().getDecorView(), R.id.et_code, "1202002");
        click(records.getWindow().getDecorView(), R.id.tv_search);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("兑换码：HX20261202002", row(list, 0, R.id.tv_change));
        assertEquals("20糖豆", row(list, 0, R.id.tv_price));
        // The row's status mark lies inside the row.
        int[] mark = new int[2];
        list.getChildAt(0).findViewById(R.id.im_status).getLocationInWindow(mark);
        assertTrue(mark[0] + list.getChildAt(0).findViewById(R.id.im_status).getWidth() <= list.getWidth());

        // No match: the no-records mark stands where the rows were.
        AppTestSupport.type(records.getWindow().getDecorView(), R.id.et_code, "NOSUCHCODE");
        click(records.getWindow().getDecorView(), R.id.tv_search);
        View none = records.findViewById(R.id.im_nolist);
        await(() -> none.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        int[] area = new int[2];
        none.getLocationInWindow(at);
        View rows = records.findViewById(R.id.refreshLayout);
        rows.getLocationInWindow(area);
        assertEquals(area[1] + rows.getHeight() / 2, at[1] + none.getHeight() / 2, 2);
    }

    /** A seeded good opens in the form filled in and is saved for review. */
    @Test
    public void seededGoodOpensFilledInAndIsSaved() {
        ShopManagerActivity manager = open(R.id.tv_newshopmanager, ShopManagerActivity.class);
        await(() -> manager.getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView goods = manager.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        await(() -> row(goods, 0, R.id.name).equals("招牌煎饼"));
        goods.getChildAt(0).findViewById(R.id.submit).performClick();
        Intent edit = shadowOf(manager).getNextStartedActivity();
        AddShopActivity form = Robolectric.buildActivity(AddShopActivity.class, edit).setup().get();
        await(() -> MainTabsTest.text(form.getWindow().getDecorView(), R.id.baseTitle).equals("商品明细"));
        View root = form.getWindow().getDecorView();
        assertEquals("美食", MainTabsTest.text(root, R.id.tv_arg3name));
        assertEquals("15", MainTabsTest.text(root, R.id.ed_arg8));
        assertEquals("2026-12-01 10:00:00", MainTabsTest.text(root, R.id.tv_arg13));
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("提交成功，请等待审核", awaitToast());
        JsonObject good = merchant.goods.get(0);
        assertEquals("/img/13800000002/goods501-1.jpg", good.get("picture1").getAsString());
        assertEquals(0, good.get("examineFlag").getAsInt());
    }

    /** On a 360x640 dp screen both sub-accounts are laid out, one under the other. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bothSubAccountsAreDrawn() {
        for (String phone : new String[]{"13800000001", "13800000003"}) {
            JsonObject sub = new JsonObject();
            sub.addProperty("id", phone);
            sub.addProperty("name", "店员" + phone.charAt(10));
            sub.addProperty("phone", phone);
            merchant.subs.add(sub);
        }
        SubAccountActivity subs = open(R.id.tv_zmanager, SubAccountActivity.class);
        RecyclerView list = subs.findViewById(R.id.rv_subaccount);
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        assertEquals("姓名：店员3", row(list, 1, R.id.tv_name));
        View second = list.getChildAt(1);
        org.junit.Assert.assertTrue(second.getTop() >= list.getChildAt(0).getBottom() && second.getBottom() <= list.getHeight());
    }
}
