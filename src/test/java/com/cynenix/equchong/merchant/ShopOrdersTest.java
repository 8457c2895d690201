package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.ChangeAddressActivity;
import com.cynenix.equchong.activity.mine.DispatchActivity;
import com.cynenix.equchong.activity.mine.ShopOrderActivity;
import com.cynenix.equchong.activity.mine.ShopOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.MerchantPaths;

/** The shop's orders (the Mine tab's "订单管理"): shipping, the logistics shown, a changed address. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    private static int users;
    private MerchantPaths.Merchant merchant;

    /** An order of the shop in state orderType (3 to ship, 4 shipped). */
    static JsonObject order(int id, int orderType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderId", "DD" + id);
        o.addProperty("commodityName", "炸糕");
        o.addProperty("commodityCandy", "30");
        o.addProperty("commodityPrice", "38");
        o.addProperty("commodityPicture", "");
        o.addProperty("commodityType", 0);
        o.addProperty("commodityKind", 1);
        o.addProperty("orderType", orderType);
        o.addProperty("userName", "李四");
        o.addProperty("userPhone", "13800000003");
        o.addProperty("userRegion", "天津市和平区");
        o.addProperty("userAddr", "南京路1号");
        o.addProperty("expressCom", "");
        o.addProperty("expressSymbol", "");
        o.addProperty("expressNum", "");
        o.addProperty("sendFlag", 0);
        return o;
    }

    @Before
    public void setUp() {
        merchant = ShopGoodsTest.newShop(AppTestSupport.server(), "1385000", ++users);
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
    public void aShippedOrderShowsItsLogistics() {
        merchant.orders.add(order(1, 3));
        ShopOrderActivity orders = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        RecyclerView toShip = page(orders, 1, 1);
        toShip.getChildAt(0).findViewById(R.id.tv_send).performClick();
        DispatchActivity form = next(orders, DispatchActivity.class);
        LinearLayout companies = form.findViewById(R.id.ll_companies);
        await(() -> companies.getChildCount() == 3);
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        companies.getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.ed_num)).setText("SF1234567890");
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("发货成功", awaitToast());
        assertTrue(form.isFinishing());
        assertEquals(4, merchant.orders.get(0).get("orderType").getAsInt());

        ShopOrderActivity again = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        RecyclerView shipped = page(again, 2, 1);
        View row = shipped.getChildAt(0);
        assertEquals("已发货", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_changewl).getVisibility());
        row.performClick();
        ShopOrderDetailActivity detail = next(again, ShopOrderDetailActivity.class);
        await(() -> ((TextView) detail.findViewById(R.id.tv_express)).getText().toString().equals("顺丰速运 SF1234567890"));
    }

    @Test
    public void anAddressChangesBeforeShippingAndLogisticsOnlyWithinADay() {
        merchant.orders.add(order(1, 3));
        JsonObject late = order(2, 4);
        late.addProperty("sendFlag", 1);
        merchant.orders.add(late);
        ShopOrderActivity orders = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        RecyclerView shipped = page(orders, 2, 1);
        ShadowToast.reset();
        shipped.getChildAt(0).findViewById(R.id.tv_changewl).performClick();
        assertEquals("发货已超24小时，不能再修改物流", ShadowToast.getTextOfLatestToast());

        View toShip = page(orders, 1, 1).getChildAt(0);
        // The order number is copied without its label.
        toShip.findViewById(R.id.ll_ordernum).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) orders.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("DD1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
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
        assertEquals("解放路8号", merchant.orders.get(0).get("userAddr").getAsString());
        assertEquals("13800000009", merchant.orders.get(0).get("userPhone").getAsString());
    }
}
