package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.ChangeAddressActivity;
import com.cynenix.equchong.activity.mine.ShopOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MerchantPaths;
import server.ShopPaths;

/** The shop's orders (the Mine tab's "订单管理"): a changed address, and logistics changed only within a day. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    private static int users;
    private AppServer server;
    private MerchantPaths.Merchant merchant;

    /** An order of the shop in state orderType (3 to ship, 4 shipped), by express, to 13800000003. */
    private ShopPaths.Order order(int orderType) {
        JsonObject store = new JsonObject();
        store.addProperty("userId", merchant.id);
        store.addProperty("merchantName", "炸糕铺");
        JsonObject goods = new JsonObject();
        goods.addProperty("name", "炸糕");
        goods.addProperty("commodityKind", 1);
        ShopPaths.Order o = new ShopPaths.Order();
        o.id = 90000 + server.shop.orders.size();
        o.buyer = "13800000003";
        o.store = store;
        o.goods = goods;
        o.orderType = orderType;
        o.userName = "李四";
        o.userPhone = "13800000003";
        o.userRegion = "天津市和平区";
        o.userAddr = "南京路1号";
        o.redeemCode = "";
        o.time = "2026-12-01 10:00:00";
        server.shop.orders.add(o);
        return o;
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        merchant = ShopGoodsTest.newShop(server, "1385000", ++users);
    }

    /** The rows of the page at index (0 all, 1 to ship, 2 shipped), after a tap on its tab. */
    private static RecyclerView page(ShopOrderActivity a, int index, int rows) {
        AppTestSupport.enableClicks();
        ((net.lucode.hackware.magicindicator.MagicIndicator) a.findViewById(R.id.tabLayout)).getNavigator().getChildAt(index).performClick();
        await(() -> a.getSupportFragmentManager().getFragments().get(index).getView() != null);
        RecyclerView list = a.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void anAddressChangesBeforeShippingAndLogisticsOnlyWithinADay() {
        ShopPaths.Order toShipOrder = order(3);
        order(4).sentAt = System.currentTimeMillis() - 25L * 3600 * 1000;
        ShopOrderActivity orders = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        RecyclerView shipped = page(orders, 2, 1);
        ShadowToast.reset();
        shipped.getChildAt(0).findViewById(R.id.tv_changewl).performClick();
        assertEquals("发货已超24小时，不能再修改物流", ShadowToast.getTextOfLatestToast());

        View toShip = page(orders, 1, 1).getChildAt(0);
        // The order number is copied without its label.
        toShip.findViewById(R.id.ll_ordernum).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) orders.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(ShopPaths.orderNumber(toShipOrder), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        toShip.findViewById(R.id.tv_changeaddress).performClick();
        ChangeAddressActivity form = next(orders, ChangeAddressActivity.class);
        assertEquals("南京路1号", ((EditText) form.findViewById(R.id.ed_address)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_phone)).setText("12345");
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("手机号格式不正确", awaitToast());
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13800000009");
        ((EditText) form.findViewById(R.id.ed_address)).setText("解放路8号");
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("修改成功", awaitToast());
        assertEquals("解放路8号", toShipOrder.userAddr);
        assertEquals("李四 13800000009 天津市和平区解放路8号", toShipOrder.address);
    }
}
