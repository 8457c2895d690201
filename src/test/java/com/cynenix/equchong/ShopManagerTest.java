package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.fragment.mine.ShopManagerFragment;
import com.cynenix.equchong.util.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The merchant's goods list of one status, and taking an item down (the Mine tab's goods management). */
@RunWith(RobolectricTestRunner.class)
public class ShopManagerTest {
    private RecyclerView list;
    private View page;

    /** The merchant's goods page of type, as the goods management screen's pager shows it. */
    private void openGoods(AppServer server, String type) {
        MyApp.sharedPreferences.edit()
                .putString("EQuChongToken", server.newToken(server.users.get("13800000002"))).commit();
        MenuActivity host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The Mine tab's merchant summary saved the shop id.
        SharedPrefsUtil.putString(host, "shopid", "2001");
        ShopManagerFragment fragment = ShopManagerFragment.newInstance(type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.getView();
        list = page.findViewById(R.id.recyclerView);
    }

    private String name(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void goodsAreListedAndOneIsTakenDown() {
        AppServer server = AppTestSupport.server();
        openGoods(server, "selling");
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("招牌煎饼", name(0));
        assertEquals("销量:30   剩余:20", ((TextView) list.getChildAt(0).findViewById(R.id.sales)).getText().toString());

        ShadowToast.reset();
        list.getChildAt(0).findViewById(R.id.under).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_builder_positive).performClick();
        assertEquals("下架成功", awaitToast());
        // Taken down, it leaves the list of goods on sale.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_nolist).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.add).getVisibility());
        // Back on sale for the other tests of the seeded merchant.
        server.merchant.merchants.get("13800000002").goods.get(0).addProperty("type", 0);
    }

    @Test
    public void itemsInReviewOfferNoActions() {
        openGoods(AppTestSupport.server(), "examining");
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("桂花糕", name(0));
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.under).getVisibility());
    }
}
