package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.ShopManagerActivity;
import com.cynenix.equchong.util.SharedPrefsUtil;
import com.google.gson.JsonObject;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MerchantPaths;

/** A merchant's goods management: the status tabs with their counts, and a good moving tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private AppServer server;
    private MerchantPaths.Merchant merchant;

    /** A good of the shop: examineFlag 0 in review, 1 passed, 2 refused. */
    static JsonObject good(int id, String name, int examineFlag, int surplus) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        g.addProperty("commodityDescribe", "");
        g.addProperty("picture1", "");
        g.addProperty("candy", "10");
        g.addProperty("sold", 0);
        g.addProperty("surplus", surplus);
        g.addProperty("examineFlag", examineFlag);
        g.addProperty("type", 0);
        g.addProperty("allowDel", 1);
        g.addProperty("allowRack", examineFlag == 1 ? 1 : 0);
        g.addProperty("allowCarousel", 1);
        g.addProperty("allowEdit", 1);
        g.addProperty("allowResubmit", 0);
        return g;
    }

    /** A new approved shop whose id the Mine tab saved; it sells nothing yet. */
    static MerchantPaths.Merchant newShop(AppServer server, String prefix, int n) {
        AppServer.User user = MerchantCentreTest.login(server, prefix, n, true);
        MerchantPaths.Merchant m = server.merchant.of(user);
        SharedPrefsUtil.putString(Robolectric.buildActivity(Activity.class).get(), "shopid", String.valueOf(m.id));
        return m;
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        merchant = newShop(server, "1381000", ++users);
    }

    static String tab(Activity a, int index) {
        MagicIndicator tabs = a.findViewById(R.id.tabLayout);
        return tabs.getNavigator() == null ? "" : ((TextView) tabs.getNavigator().getChildAt(index)).getText().toString();
    }

    @Test
    public void tabsCountTheGoodsAndATakenDownGoodMovesTab() {
        merchant.goods.add(good(1, "煎饼", 1, 20));
        merchant.goods.add(good(2, "炸糕", 0, 5));
        org.robolectric.android.controller.ActivityController<ShopManagerActivity> screen =
                Robolectric.buildActivity(ShopManagerActivity.class).setup();
        ShopManagerActivity a = screen.get();
        await(() -> a.findViewById(R.id.tabLayout) != null && ((MagicIndicator) a.findViewById(R.id.tabLayout)).getNavigator() != null);
        assertEquals("全部2", tab(a, 0));
        assertEquals("出售中1", tab(a, 1));
        assertEquals("已下架0", tab(a, 2));
        assertEquals("审核中1", tab(a, 4));

        AppTestSupport.enableClicks();
        ((MagicIndicator) a.findViewById(R.id.tabLayout)).getNavigator().getChildAt(1).performClick();
        Fragment selling = a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = selling.getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        ShadowToast.reset();
        list.getChildAt(0).findViewById(R.id.under).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_builder_positive).performClick();
        assertEquals("下架成功", awaitToast());
        await(() -> tab(a, 2).equals("已下架1"));
        assertEquals("出售中0", tab(a, 1));
        RecyclerView removed = a.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView);
        await(() -> removed.getAdapter().getItemCount() == 1);
        assertEquals(1, merchant.goods.get(0).get("type").getAsInt());
        a.findViewById(R.id.iv_back).performClick();
        org.junit.Assert.assertTrue(a.isFinishing());
        // Closed, it hears the bus no more.
        screen.pause().stop().destroy();
    }
}
