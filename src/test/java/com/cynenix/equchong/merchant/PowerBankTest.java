package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.AskPortableActivity;
import com.cynenix.equchong.activity.mine.AskPortableListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MerchantPaths;

/** A shop's power-bank devices: the application from the device screen, and its figures. */
@RunWith(RobolectricTestRunner.class)
public class PowerBankTest {
    private static int users;
    private MerchantPaths.Merchant merchant;
    private AskPortableListActivity form;

    @Before
    public void setUp() {
        AppServer server = AppTestSupport.server();
        merchant = ShopGoodsTest.newShop(server, "1383000", ++users);
        AskPortableActivity devices = Robolectric.buildActivity(AskPortableActivity.class).setup().get();
        await(() -> ((TextView) devices.findViewById(R.id.tv_1)).getText().toString().equals("0"));
        AppTestSupport.click(devices.getWindow().getDecorView(), R.id.tv_ask);
        Intent next = shadowOf(devices).getNextStartedActivity();
        assertEquals(AskPortableListActivity.class.getName(), next.getComponent().getClassName());
        form = Robolectric.buildActivity(AskPortableListActivity.class, next).setup().get();
        RecyclerView list = form.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
    }

    private android.view.View row(int i, int id) {
        return ((RecyclerView) form.findViewById(R.id.recyclerView)).getChildAt(i).findViewById(id);
    }

    @Test
    public void anApplicationIsCountedInReview() {
        row(1, R.id.chioce).performClick();
        row(1, R.id.im_jia).performClick();
        ((EditText) form.findViewById(R.id.ed_feed)).setText("门口");
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("申请已提交", awaitToast());
        assertTrue(form.isFinishing());
        assertEquals(2, merchant.portables.get(0).get("quantity").getAsInt());
        assertEquals(2, merchant.portables.get(0).get("batteryId").getAsInt());

        AskPortableActivity devices = Robolectric.buildActivity(AskPortableActivity.class).setup().get();
        await(() -> ((TextView) devices.findViewById(R.id.tv_2)).getText().toString().equals("2"));
        assertEquals("2", ((TextView) devices.findViewById(R.id.tv_1)).getText().toString());
    }

    @Test
    public void aDeviceAndACountWithinBoundsAreNeeded() {
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());

        row(0, R.id.chioce).performClick();
        // A typed count is taken as it is; the server keeps to 1..99.
        row(0, R.id.tv_num).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_quantity)).setText("150");
        dialog.findViewById(R.id.btn_quantity_confirm).performClick();
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("请选择台数", awaitToast());
        assertEquals(0, merchant.portables.size());
    }
}
