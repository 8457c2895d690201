package com.cynenix.equchong.shop;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.AppTestSupport.type;
import static com.cynenix.equchong.shop.ShopSupport.open;
import static com.cynenix.equchong.shop.ShopSupport.opened;
import static com.cynenix.equchong.shop.ShopSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.MainTabsTest;
import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.activity.business.SearchStoreActivity;
import com.cynenix.equchong.activity.business.StoreActivity;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.activity.business.SubmitOrderActivity;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.fragment.NewsBusinessFragment;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.ShopPaths;

/** Search a store, its page, a goods, and the order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = ShopSupport.server();
        user = ShopSupport.signIn(server);
        AppConfig.cityName = "天津市";
        AppConfig.latitude = 39.093639;
        AppConfig.longitude = 117.097192;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static StoreActivity store(String merchantId) {
        Bundle extras = new Bundle();
        extras.putString("merchantId", merchantId);
        extras.putString("isHot", "0");
        StoreActivity store = open(StoreActivity.class, extras);
        await(() -> "津门小馆".equals(text(store, R.id.title)) || !"".equals(text(store, R.id.title)));
        return store;
    }

    /** A store found by name opens its page: header, seckill and preferred goods, all goods. */
    @Test
    public void searchedStoreOpensItsPage() {
        Bundle hint = new Bundle();
        hint.putString("edHint", "");
        SearchStoreActivity search = open(SearchStoreActivity.class, hint);
        View root = search.getWindow().getDecorView();
        type(root, R.id.ed_hint, "小馆");
        click(root, R.id.tv_search);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        await(() -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();

        StoreActivity store = opened(search, StoreActivity.class);
        await(() -> "津门小馆".equals(text(store, R.id.title)));
        assertEquals("3.0分", text(store, R.id.starsScore));
        assertEquals(View.VISIBLE, store.findViewById(R.id.im_qiang).getVisibility());
        RecyclerView seckill = store.findViewById(R.id.recyclerView);
        RecyclerView lower = store.findViewById(R.id.recyclerView1);
        await(() -> seckill.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, store.findViewById(R.id.ll_miaosha).getVisibility());
        // Not open yet: the countdown shows; open: the buy button.
        assertEquals("即将开抢", ((TextView) row(seckill, 1).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("立即抢购", ((TextView) row(seckill, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(4, lower.getAdapter().getItemCount());
        assertEquals("已抢完", ((TextView) row(lower, 2).findViewById(R.id.tv_status)).getText().toString());

        TabLayout tabs = store.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        long all = server.shop.goods.values().stream().filter(g -> g.get("merchantId").getAsInt() == 2001).count();
        await(() -> lower.getAdapter() != null && lower.getAdapter().getItemCount() == Math.min(10, all));
    }

    /** From the business-circle tab: a nearby store opens its page with the extras the list passes. */
    @Test
    public void businessTabStoreOpensTheStorePage() {
        ActivityController<NewsMenuActivity> controller = MainTabsTest.startMainTabs(server, user.phone,
                MyApp.sharedPreferences.getString("EQuChongToken", ""));
        NewsMenuActivity host = controller.get();
        await(() -> "天津市".equals(MainTabsTest.text(MainTabsTest.home(host).getView(), R.id.tv_title)));
        ((ViewGroup) host.findViewById(R.id.tabLL)).getChildAt(2).performClick();
        await(() -> NewsBusinessFragment.shopFragment.getView() != null
                && ((RecyclerView) NewsBusinessFragment.shopFragment.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView nearby = NewsBusinessFragment.shopFragment.getView().findViewById(R.id.recyclerView);
        row(nearby, 0).performClick();
        StoreActivity store = opened(host, StoreActivity.class);
        assertEquals("2001", store.getIntent().getStringExtra("merchantId"));
        await(() -> "津门小馆".equals(text(store, R.id.title)));
        controller.pause().stop().destroy();
    }

    @Test
    public void emptySearchIsRefusedAndAnUnknownNameFindsNothing() {
        SearchStoreActivity search = open(SearchStoreActivity.class, null);
        View root = search.getWindow().getDecorView();
        click(root, R.id.tv_search);
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());
        type(root, R.id.ed_hint, "没有这家");
        click(root, R.id.tv_search);
        await(() -> search.findViewById(R.id.im_nolist).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Call, map navigation (no map app here) and share. */
    @Test
    public void storePageCallsNavigatesAndShares() {
        StoreActivity store = store("2001");
        await(() -> "津门小馆".equals(text(store, R.id.title)));
        click(store.getWindow().getDecorView(), R.id.tv_phone);
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:022-23456789", dial.getDataString());

        ShadowToast.reset();
        click(store.getWindow().getDecorView(), R.id.tv_intomap);
        assertEquals("请先安装高德地图或百度地图", ShadowToast.getTextOfLatestToast());

        click(store.getWindow().getDecorView(), R.id.m_bottomLl);
        Intent share = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("津门小馆 天津市和平区10号", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A goods from the store page becomes a favourite and stops being one; buy opens the order. */
    @Test
    public void goodsIsFavouredUnfavouredAndBought() {
        StoreActivity store = store("2001");
        RecyclerView lower = store.findViewById(R.id.recyclerView1);
        await(() -> lower.getAdapter().getItemCount() == 4);
        row(lower, 0).performClick();
        StoreShopDetailActivity detail = opened(store, StoreShopDetailActivity.class);
        await(() -> "招牌煎饼套餐".equals(text(detail, R.id.tv_name)));
        assertEquals("1/1", text(detail, R.id.tv_page_index));

        click(detail.getWindow().getDecorView(), R.id.iv_collect);
        await(() -> detail.findViewById(R.id.iv_collect).isSelected());
        assertTrue(server.shop.favouritesOf(user.phone).containsValue("301"));
        click(detail.getWindow().getDecorView(), R.id.iv_collect);
        await(() -> !detail.findViewById(R.id.iv_collect).isSelected());
        assertTrue(server.shop.favouritesOf(user.phone).isEmpty());

        click(detail.getWindow().getDecorView(), R.id.tv_buy);
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("301", buy.getStringExtra("commodityId"));
        assertEquals("2001", buy.getStringExtra("merchantsId"));
        assertEquals("0", buy.getStringExtra("ordertype"));
        assertNull(buy.getStringExtra("pre"));
    }

    private SubmitOrderActivity confirm(String commodityId) {
        Bundle extras = new Bundle();
        extras.putString("commodityId", commodityId);
        extras.putString("merchantsId", "2001");
        extras.putString("ordertype", "0");
        SubmitOrderActivity order = open(SubmitOrderActivity.class, extras);
        await(() -> !text(order, R.id.tv_name).isEmpty() && !text(order, R.id.candy).isEmpty());
        return order;
    }

    private static void pay(SubmitOrderActivity order, String password) {
        click(order.getWindow().getDecorView(), R.id.buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input_password)).setText(password);
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_input_confirm).performClick();
    }

    /** Two at 3 beans each plus the 1-bean fee are paid; the store's owner earns them. */
    @Test
    public void orderOfTwoPaysBeansToTheStore() {
        AppServer.User owner = server.users.get("13800000002");
        BigDecimal ownerBefore = ShopSupport.beans(owner);
        SubmitOrderActivity order = confirm("301");
        assertEquals("手续费 1糖豆", text(order, R.id.candy));
        assertEquals("3糖豆", text(order, R.id.tv_zprice));
        click(order.getWindow().getDecorView(), R.id.im_add);
        assertEquals("2", text(order, R.id.tv_num));
        assertEquals("6糖豆", text(order, R.id.tv_zprice));

        pay(order, "123456");
        await(order::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        ShopPaths.Order placed = server.shop.orders.get(server.shop.orders.size() - 1);
        assertEquals(user.phone, placed.buyer);
        assertEquals(2, placed.count);
        assertEquals(7, placed.beans);
        assertEquals(new BigDecimal(43), ShopSupport.beans(user));
        assertEquals(ownerBefore.add(new BigDecimal(7)), ShopSupport.beans(owner));
    }

    /** The server refuses a sold-out goods, a seckill not yet open, too few beans and no exchange password. */
    @Test
    public void soldOutNotOpenTooFewBeansAndNoPasswordAreRefused() {
        ShadowToast.reset();
        Bundle extras = new Bundle();
        extras.putString("commodityId", "305");
        extras.putString("ordertype", "0");
        SubmitOrderActivity soldOut = open(SubmitOrderActivity.class, extras);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("商品已抢完", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(soldOut, R.id.tv_name));

        int orders = server.shop.orders.size();
        pay(confirm("303"), "123456");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("秒杀尚未开始", ShadowToast.getTextOfLatestToast());

        user.ledger.addBeans("测试扣除", BigDecimal.valueOf(-48));
        pay(confirm("301"), "123456");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("糖豆不足", ShadowToast.getTextOfLatestToast());

        server.profile.of(user.phone).tradePwd = "";
        pay(confirm("301"), "123456");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先设置兑换密码", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.shop.orders.size());
        assertEquals(new BigDecimal(2), ShopSupport.beans(user));
    }

    @Test
    public void wrongPasswordMaxQuantityAndMissingAddressAreRefused() {
        SubmitOrderActivity order = confirm("301");
        for (int i = 0; i < 4; i++) {
            click(order.getWindow().getDecorView(), R.id.im_add);
        }
        ShadowToast.reset();
        click(order.getWindow().getDecorView(), R.id.im_add);
        assertEquals("不能超过最大数量", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(order, R.id.tv_num));

        int orders = server.shop.orders.size();
        pay(order, "654321");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("兑换密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        assertEquals(orders, server.shop.orders.size());

        // A shipped goods asks for the delivery address before the password.
        SubmitOrderActivity shipped = confirm("302");
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.rl_address).getVisibility());
        ShadowToast.reset();
        click(shipped.getWindow().getDecorView(), R.id.buy);
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
    }
}
