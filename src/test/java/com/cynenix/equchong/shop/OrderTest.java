package com.cynenix.equchong.shop;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.shop.ShopSupport.open;
import static com.cynenix.equchong.shop.ShopSupport.opened;
import static com.cynenix.equchong.shop.ShopSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.AddressUserActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.business.MineOrderActivity;
import com.cynenix.equchong.activity.business.OrderDetailActivity;
import com.cynenix.equchong.activity.business.ProChangeListActivity;
import com.cynenix.equchong.activity.business.StateMentDetailActivity;
import com.cynenix.equchong.activity.business.StateMentListActivity;
import com.cynenix.equchong.activity.business.SubmitOrderActivity;
import com.cynenix.equchong.activity.home.MessageActivity;
import com.cynenix.equchong.activity.mine.CollectionActivity;
import com.cynenix.equchong.fragment.MyFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.ProfilePaths;
import server.ShopPaths;

/** Orders and pre-orders placed, then listed; the merchant's earnings. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = ShopSupport.server();
        user = ShopSupport.signIn(server);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Confirms an order of one commodityId (pre: a pre-order) with the exchange password. */
    private SubmitOrderActivity order(String commodityId, String pre) {
        Bundle extras = new Bundle();
        extras.putString("commodityId", commodityId);
        extras.putString("merchantsId", "2001");
        extras.putString("ordertype", "0");
        if (pre != null) {
            extras.putString("pre", pre);
        }
        SubmitOrderActivity order = open(SubmitOrderActivity.class, extras);
        await(() -> !text(order, R.id.tv_name).isEmpty() && !text(order, R.id.candy).isEmpty());
        return order;
    }

    private static void pay(SubmitOrderActivity order) {
        click(order.getWindow().getDecorView(), R.id.buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input_password)).setText("123456");
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_input_confirm).performClick();
        await(order::isFinishing);
    }

    /** A placed order is listed by state and opens its detail with the redeem code. */
    @Test
    public void placedOrderIsListedAndOpensItsDetail() {
        pay(order("301", null));
        MineOrderActivity mine = open(MineOrderActivity.class, null);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("招牌煎饼套餐", text(first, R.id.name));
        assertEquals("待使用", text(first, R.id.tv_status));
        assertEquals("4糖豆", text(first, R.id.candy));

        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.im_nolist).getVisibility());
        tabs.getTabAt(1).select();
        await(() -> list.getAdapter().getItemCount() == 1);

        row(list, 0).performClick();
        OrderDetailActivity detail = opened(mine, OrderDetailActivity.class);
        ShopPaths.Order placed = server.shop.orders.get(server.shop.orders.size() - 1);
        await(() -> !text(detail, R.id.tv_code).isEmpty());
        assertEquals("兑换码：" + placed.redeemCode, text(detail, R.id.tv_code));
        assertEquals("待使用", text(detail, R.id.tv_status));
        assertEquals("数量:1", text(detail, R.id.tv_count));
    }

    /** A shipped goods is ordered to the address picked from the address list. */
    @Test
    public void shippedGoodsGoesToThePickedAddress() {
        ProfilePaths.Address home = new ProfilePaths.Address();
        home.id = 77;
        home.name = "王五";
        home.phone = "13700000002";
        home.region = "天津市 天津市 和平区";
        home.detail = "南京路1号";
        server.profile.of(user.phone).addresses.add(home);
        SubmitOrderActivity order = order("302", null);
        click(order.getWindow().getDecorView(), R.id.rl_address);
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(AddressUserActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra("type"));
        Intent picked = new Intent().putExtra("addrId", "77").putExtra("name", "王五")
                .putExtra("phone", "13700000002").putExtra("address", "天津市 天津市 和平区南京路1号");
        shadowOf(order).receiveResult(pick, 3456, picked);
        assertEquals("王五  13700000002", text(order, R.id.name_phone));

        pay(order);
        ShopPaths.Order placed = server.shop.orders.get(server.shop.orders.size() - 1);
        assertEquals(user.phone, placed.buyer);
        assertEquals(3, placed.orderType);
        assertEquals("王五 13700000002 天津市 天津市 和平区南京路1号", placed.address);
    }

    /** A pre-order is listed among the exchange records and opens its order. */
    @Test
    public void preOrderIsListedInTheExchangeRecords() {
        pay(order("304", "1"));
        assertEquals("预订成功", ShadowToast.getTextOfLatestToast());
        ProChangeListActivity records = open(ProChangeListActivity.class, null);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("天津特产礼包", text(first, R.id.name));
        assertEquals("合计 5糖豆", text(first, R.id.allprice));
        first.performClick();
        OrderDetailActivity detail = opened(records, OrderDetailActivity.class);
        await(() -> !text(detail, R.id.tv_name).isEmpty());
        assertEquals("天津特产礼包", text(detail, R.id.tv_name));
    }

    /** The store's owner sees the order among the day's earnings and opens the entry. */
    @Test
    public void merchantSeesTheOrderInTheEarningsStatement() {
        pay(order("301", null));
        ShopPaths.Order placed = server.shop.orders.get(server.shop.orders.size() - 1);
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(server.users.get("13800000002"))).commit();
        StateMentListActivity statement = open(StateMentListActivity.class, null);
        RecyclerView days = statement.findViewById(R.id.recyclerView);
        await(() -> days.getAdapter().getItemCount() > 0);
        RecyclerView entries = row(days, 0).findViewById(R.id.recyclerView);
        View entry = row(entries, 0);
        assertEquals("+4", text(entry, R.id.tv_price));
        entry.performClick();
        StateMentDetailActivity detail = opened(statement, StateMentDetailActivity.class);
        assertEquals("+4", text(detail, R.id.tv_price));
        assertEquals(placed.time, text(detail, R.id.tv_time));
        assertTrue(text(detail, R.id.tv_ordernum).endsWith(String.format("%06d", placed.id)));
    }

    /** The Mine tab's entries open my orders, favourites, messages and the earnings statement. */
    @Test
    public void mineTabEntriesOpenTheseScreens() {
        MenuActivity host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View mine = fragment.getView();
        int[] entries = {R.id.ll_my_order, R.id.ll_my_collection, R.id.ll_inform, R.id.tv_details};
        Class<?>[] screens = {MineOrderActivity.class, CollectionActivity.class, MessageActivity.class, StateMentListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine, entries[i]);
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }

    @Test
    public void aUserWithoutAStoreHasNoStatement() {
        ShadowToast.reset();
        StateMentListActivity statement = open(StateMentListActivity.class, null);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您还不是商家", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, statement.findViewById(R.id.im_nolist).getVisibility());
    }
}
