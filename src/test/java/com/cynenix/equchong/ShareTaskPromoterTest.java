package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynenix.equchong.activity.FriendsShareActivity;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.PromoterPointDetalisActivity;
import com.cynenix.equchong.activity.PromoterShareActivity;
import com.cynenix.equchong.activity.PromoterShopActivity;
import com.cynenix.equchong.activity.task.TaskActivity;
import com.cynenix.equchong.fragment.MyFragment;
import com.cynenix.equchong.fragment.task.TaskAllFragment;
import com.cynenix.equchong.fragment.task.TaskFinishFragment;
import com.cynenix.equchong.fragment.task.TaskUnderwayFragment;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.Ledger;
import server.ProfilePaths;

/** The share, task centre and promoter screens, against ProfilePaths. */
@RunWith(RobolectricTestRunner.class)
public class ShareTaskPromoterTest {
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = new AppServer.User();
        user.phone = "1331400" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "ST" + users;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
        ShadowToast.reset();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity a, Class<T> kind) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
        }
        throw new AssertionError(kind.getSimpleName());
    }

    @Test
    public void shareCardsShowTheCodeAndShareToWeChat() {
        FriendsShareActivity a = Robolectric.buildActivity(FriendsShareActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.content);
        await(() -> text(pager.getChildAt(0), R.id.tv_invite_code).equals(user.inviteCode));
        pager.setCurrentItem(2);
        View third = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.tv_invite_code) != null
                    && pager.getChildAt(i).getBackground() != pager.getChildAt(0).getBackground()) {
                third = pager.getChildAt(i);
            }
        }
        assertEquals(user.inviteCode, text(third, R.id.tv_invite_code));
        click(third, R.id.tv_share);
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).getRootView();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // This screen shares only: the sheet offers no image save and no code copy.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_save_image).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_copy_code).getVisibility());
        click(sheet, R.id.tv_share_wechat);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.getPlatform());
        assertNotNull(ShareAction.last.getImage().asBitmap());
        // No WeChat here: the stand-in tells the share failed.
        assertTrue(awaitToast().startsWith("分享失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Back closes an open share sheet before the screen.
        click(third, R.id.tv_share);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void taskCentreExchangesATaskThatThenRunsAndFinishes() {
        user.ledger.addBeans("测试", new BigDecimal("15"));
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        TaskAllFragment all = page(a, TaskAllFragment.class);
        await(() -> list(all).getAdapter().getItemCount() == 3);
        RecyclerView rows = list(all);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3000);
        // Row 1: 初级酷轮 for 10 beans.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("初级酷轮", text(row, R.id.tv_name));
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_exchange).getVisibility());
        row.findViewById(R.id.btn_exchange).performClick();
        assertEquals("兑换成功", awaitToast());
        assertEquals(0, Ledger.sum(user.ledger.beans).compareTo(new BigDecimal("5")));
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_tab_underway).equals("进行中(1)"));
        await(() -> list(page(a, TaskUnderwayFragment.class)).getAdapter().getItemCount() == 1);

        // A second exchange costs more beans than are left.
        ShadowToast.reset();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_exchange).performClick();
        assertEquals("糖豆不足", awaitToast());
        assertEquals(1, server.profile.of(user.phone).tasks.size());

        // Thirty days on, the task has paid its 12 beans and is listed as finished.
        server.profile.of(user.phone).tasks.get(0).getTime = LocalDateTime.now().minusDays(30);
        TaskActivity later = Robolectric.buildActivity(TaskActivity.class).setup().get();
        await(() -> list(page(later, TaskFinishFragment.class)).getAdapter().getItemCount() == 1);
        await(() -> text(later.getWindow().getDecorView(), R.id.tv_tab_underway).equals("进行中(0)"));
    }

    private ProfilePaths.Promoter makePromoter(int earnings, int shops) {
        ProfilePaths.Promoter p = new ProfilePaths.Promoter();
        p.code = "TG" + users;
        p.level = "2";
        p.preorders = 3;
        for (int i = 0; i < earnings; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("name", "推广收益" + i);
            row.addProperty("addTime", "2026-12-01 10:00:00");
            row.addProperty("add", i == 0 ? 0 : 1);
            row.addProperty("beanCount", 10);
            p.earnings.add(row);
        }
        for (int i = 0; i < shops; i++) {
            JsonObject shop = new JsonObject();
            shop.addProperty("merchantName", "店铺" + i);
            shop.addProperty("address", "天津市");
            shop.addProperty("addTime", "2026-12-01");
            p.shops.add(shop);
        }
        server.profile.of(user.phone).promoter = p;
        return p;
    }

    @Test
    public void promoterCardOpensFromTheMineTabWithItsFigures() {
        makePromoter(4, 2);
        MenuActivity host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MyFragment mine = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        await(() -> text(mine.getView(), R.id.tv_promoter).equals("店铺推广"));
        click(mine.getView(), R.id.layout_promoter_register);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PromoterShareActivity.class.getName(), next.getComponent().getClassName());

        PromoterShareActivity a = Robolectric.buildActivity(PromoterShareActivity.class, next).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_invite_code).equals("TG" + users));
        // Three earnings of 10, one deduction of 10.
        assertEquals("30", text(root, R.id.tv_points));
        assertEquals("20", text(root, R.id.tv_points_all));
        assertEquals("2", text(root, R.id.tv_shop_count));
        assertEquals("3", text(root, R.id.tv_change1));
        click(root, R.id.layout_points);
        assertEquals(PromoterPointDetalisActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.layout_shops);
        assertEquals(PromoterShopActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWhoIsNoPromoterIsRefused() {
        Robolectric.buildActivity(PromoterShareActivity.class).setup();
        assertEquals("您还不是推广员", awaitToast());
    }

    @Test
    public void promoterEarningsArePagedNewestFirst() {
        makePromoter(20, 0);
        PromoterPointDetalisActivity a = Robolectric.buildActivity(PromoterPointDetalisActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 15);
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        await(() -> rows.getAdapter().getItemCount() == 20);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 20000);
        assertEquals("推广收益19", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        assertEquals("+10", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_price));
        assertEquals("-10", text(rows.findViewHolderForAdapterPosition(19).itemView, R.id.tv_price));
    }

    @Test
    public void promoterShopsAreListed() {
        makePromoter(0, 3);
        PromoterShopActivity a = Robolectric.buildActivity(PromoterShopActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3000);
        assertEquals("店铺0", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
    }
}
