package com.cynenix.equchong.shop;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.shop.ShopSupport.open;
import static com.cynenix.equchong.shop.ShopSupport.opened;
import static com.cynenix.equchong.shop.ShopSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.announcement.AnnounceDetailActivity;
import com.cynenix.equchong.activity.announcement.AnnounceListActivity;
import com.cynenix.equchong.activity.announcement.CarouselActivity;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.activity.home.CandyBushActivity;
import com.cynenix.equchong.activity.home.MessageActivity;
import com.cynenix.equchong.activity.home.MessageListActivity;
import com.cynenix.equchong.activity.mine.CollectionActivity;
import com.cynenix.equchong.constants.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Favourites, logistics messages, announcements and the flash sales. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = ShopSupport.server();
        user = ShopSupport.signIn(server);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_builder_positive).performClick();
    }

    /** A goods made a favourite on its page is listed, and removed from the list. */
    @Test
    public void favouriteIsListedAndRemoved() {
        Bundle extras = new Bundle();
        extras.putString("commodityId", "306");
        StoreShopDetailActivity detail = open(StoreShopDetailActivity.class, extras);
        await(() -> !text(detail.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        click(detail.getWindow().getDecorView(), R.id.iv_collect);
        await(() -> detail.findViewById(R.id.iv_collect).isSelected());

        CollectionActivity favourites = open(CollectionActivity.class, null);
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("狗不理包子一笼", text(first, R.id.name));
        first.findViewById(R.id.tv_del).performClick();
        confirmDialog();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.shop.favouritesOf(user.phone).isEmpty());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.im_nolist).getVisibility());
    }

    /** The message centre opens the logistics messages; a long press deletes one. */
    @Test
    public void logisticsMessageIsDeletedByLongPress() {
        AppServer.User seeded = server.users.get("13800000001");
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(seeded)).commit();
        int before = server.shop.messages.get(seeded.phone).size();
        String newest = server.shop.messages.get(seeded.phone).get(0).get("title").getAsString();
        MessageActivity centre = open(MessageActivity.class, null);
        View root = centre.getWindow().getDecorView();
        await(() -> newest.equals(text(root, R.id.tv_express_title)));
        click(root, R.id.rl_express);
        MessageListActivity messages = opened(centre, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == before);
        assertEquals(newest, text(row(list, 0), R.id.title));
        row(list, 0).findViewById(R.id.tv_look).performClick();
        Intent tracking = shadowOf(messages).getNextStartedActivity();
        assertEquals(CarouselActivity.class.getName(), tracking.getComponent().getClassName());
        assertTrue(tracking.getStringExtra("url").startsWith("http://www.kuaidi100.com/chaxun?com="));
        row(list, 0).performLongClick();
        confirmDialog();
        await(() -> list.getAdapter().getItemCount() == before - 1);
        assertEquals(before - 1, server.shop.messages.get(seeded.phone).size());
    }

    /** The announcements list opens one in the detail page, by its id. */
    @Test
    public void announcementOpensItsPage() {
        MessageActivity centre = open(MessageActivity.class, null);
        View root = centre.getWindow().getDecorView();
        await(() -> "商圈上新".equals(text(root, R.id.tv_notice_title)));
        click(root, R.id.rl_notice);
        AnnounceListActivity notices = opened(centre, AnnounceListActivity.class);
        ListView list = notices.findViewById(R.id.lv_announce);
        await(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("id", -1));
        assertEquals("兑换规则", next.getStringExtra("title"));
        AnnounceDetailActivity detail = org.robolectric.Robolectric.buildActivity(AnnounceDetailActivity.class, next).setup().get();
        WebView page = detail.findViewById(R.id.wv_content);
        assertEquals(System.getProperty("equchong.server") + "/notice/detail?id=2", shadowOf(page).getLastLoadedUrl());
        click(detail.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(detail.isFinishing());
    }

    /** The city's flash sales are listed; one opens its goods. */
    @Test
    public void flashSalesOfTheCityAreListed() {
        AppConfig.cityName = "天津市";
        long flash = server.shop.goods.values().stream()
                .filter(g -> (g.has("type") && g.get("type").getAsInt() == 1) || (g.has("flash") && g.get("flash").getAsBoolean()))
                .filter(g -> g.has("city") ? g.get("city").getAsString().equals("天津市") : true)
                .count();
        CandyBushActivity sales = open(CandyBushActivity.class, null);
        RecyclerView list = sales.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == flash);
        View first = row(list, 0);
        assertEquals("天津市", text(first, R.id.address));
        first.performClick();
        Intent next = shadowOf(sales).getNextStartedActivity();
        assertEquals(StoreShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.shop.goods.containsKey(next.getStringExtra("commodityId")));
    }
}
