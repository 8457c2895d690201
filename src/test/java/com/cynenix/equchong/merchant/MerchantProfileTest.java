package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.merchant.MerchantCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.ShopCenterListActivity;
import com.cynenix.equchong.activity.mine.ChangeHeadActivity;
import com.cynenix.equchong.activity.mine.ChangeShopNameActivity;
import com.cynenix.equchong.activity.mine.ShopPersonActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The shop's name and head changes, each reviewed before the profile shows it. */
@RunWith(RobolectricTestRunner.class)
public class MerchantProfileTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private AppServer server;
    private AppServer.User user;

    /** Runs what the last tap left queued (ButterKnife takes one tap per frame until then). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        MerchantCentreTest.clicksOn();
        server = AppTestSupport.server();
        user = MerchantCentreTest.login(server, "1375000", ++users, true);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ChangeShopNameActivity openName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeShopNameActivity.class).putExtra("name", "津门小馆");
        ChangeShopNameActivity a = Robolectric.buildActivity(ChangeShopNameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void aNewShopNameShowsAfterItsReview() {
        ChangeShopNameActivity a = openName();
        await(() -> a.findViewById(R.id.rl_bt).getVisibility() == View.GONE);
        assertEquals("津门小馆", text(a, R.id.tv_shopname));
        ((TextView) a.findViewById(R.id.tv_shopname)).setText("E充小馆");
        tap(a, R.id.tv_submit);
        assertEquals("提交成功，请等待审核", awaitToast());
        assertTrue(a.isFinishing());

        ChangeShopNameActivity again = openName();
        await(() -> text(again, R.id.tv_status).equals("审核中"));
        assertEquals("E充小馆", text(again, R.id.tv_sh));
        assertFalse(again.findViewById(R.id.tv_shopname).isEnabled());
        ShadowToast.reset();
        tap(again, R.id.tv_submit);
        assertEquals("店铺名称审核中，不可提交", ShadowToast.getTextOfLatestToast());

        server.merchant.reviewChanges(user, true, null);
        ShopCenterListActivity list = Robolectric.buildActivity(ShopCenterListActivity.class).setup().get();
        await(() -> text(list, R.id.tv_name).equals("E充小馆"));
    }

    @Test
    public void aRefusedNameShowsTheReasonAndMayBeAskedAgain() {
        server.merchant.of(user).nameApply = null;
        ChangeShopNameActivity a = openName();
        ((TextView) a.findViewById(R.id.tv_shopname)).setText("  ");
        tap(a, R.id.tv_submit);
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.tv_shopname)).setText("最好的店");
        tap(a, R.id.tv_submit);
        await(() -> server.merchant.of(user).nameApply != null);
        server.merchant.reviewChanges(user, false, "名称含有夸大用语");

        ChangeShopNameActivity again = openName();
        await(() -> text(again, R.id.tv_status).equals("被驳回"));
        assertEquals("名称含有夸大用语", text(again, R.id.tv_bhcontent));
        assertTrue(again.findViewById(R.id.tv_shopname).isEnabled());
        assertEquals("津门小馆", server.merchant.of(user).info.get("merchantName").getAsString());
    }

    @Test
    public void aNewHeadFromTheAlbumWaitsForReview() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeHeadActivity.class)
                .putExtra("headurl", "/img/13800000002/storeImg.jpg");
        ChangeHeadActivity a = Robolectric.buildActivity(ChangeHeadActivity.class, intent).setup().get();
        await(() -> a.findViewById(R.id.rl_bt).getVisibility() == View.GONE);
        tap(a, R.id.tv_submit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.ll_center);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File f = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        tap(a, R.id.tv_submit);
        assertEquals("提交成功，请等待审核", awaitToast());
        assertEquals(0, server.merchant.of(user).imgApply.get("examineFlag").getAsInt());

        ChangeHeadActivity again = Robolectric.buildActivity(ChangeHeadActivity.class, intent).setup().get();
        await(() -> text(again, R.id.tv_status).equals("审核中"));
        ShadowToast.reset();
        tap(again, R.id.ll_center);
        assertEquals("店铺头像审核中，不可修改", ShadowToast.getTextOfLatestToast());

        server.merchant.reviewChanges(user, true, null);
        assertEquals(server.merchant.of(user).imgApply.get("value"), server.merchant.of(user).info.get("storeImg"));
    }

    private static EditText editTextIn(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void time(int hour) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void basicInformationEditedShowsAfterSaving() {
        ShopPersonActivity a = Robolectric.buildActivity(ShopPersonActivity.class).setup().get();
        await(() -> text(a, R.id.name).equals("津门小馆"));
        assertEquals("天津市 天津市 和平区", text(a, R.id.city));
        assertEquals("南京路100号", text(a, R.id.address));
        assertEquals("09:00-21:00", text(a, R.id.time));

        tap(a, R.id.ll_city);
        for (int item : new int[]{2, 1, 0}) {
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("广东省 深圳市 南山区", text(a, R.id.city));
        tap(a, R.id.ll_shopaddress);
        AlertDialog addressDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(addressDialog.getWindow().getDecorView()).setText("科技园1号");
        addressDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(a, R.id.banking);
        time(8);
        time(22);
        ((TextView) a.findViewById(R.id.phone)).setText("0755-1234567");
        tap(a, R.id.baseRightTv);
        assertEquals("修改成功", awaitToast());

        com.google.gson.JsonObject info = server.merchant.of(user).info;
        assertEquals("广东省 深圳市 南山区", info.get("merchantRegion").getAsString());
        assertEquals("科技园1号", info.get("merchantCity").getAsString());
        assertEquals("08:00-22:00", info.get("businessHours").getAsString());
        assertEquals("0755-1234567", info.get("merchantPhone").getAsString());
        assertEquals(String.valueOf(com.amap.api.location.AMapLocationClient.fix().getLatitude()), info.get("latitude").getAsString());
        ShopPersonActivity again = Robolectric.buildActivity(ShopPersonActivity.class).setup().get();
        await(() -> text(again, R.id.address).equals("科技园1号"));
        assertEquals("08:00-22:00", text(again, R.id.time));
    }

    @Test
    public void basicInformationNeedsAPhoneAndOpensTheNameAndHeadChanges() {
        ShopPersonActivity a = Robolectric.buildActivity(ShopPersonActivity.class).setup().get();
        await(() -> text(a, R.id.name).equals("津门小馆"));
        ((TextView) a.findViewById(R.id.phone)).setText("");
        tap(a, R.id.baseRightTv);
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.ll_shopname);
        Intent name = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ChangeShopNameActivity.class.getName(), name.getComponent().getClassName());
        assertEquals("津门小馆", name.getStringExtra("name"));
        tap(a, R.id.ll_head);
        Intent head = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ChangeHeadActivity.class.getName(), head.getComponent().getClassName());
        assertEquals("/img/13800000002/storeImg.jpg", head.getStringExtra("headurl"));
    }
}
