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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeShopNameActivity.class).putExtra("name", "E充便利店");
        ChangeShopNameActivity a = Robolectric.buildActivity(ChangeShopNameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void aNewShopNameShowsAfterItsReview() {
        ChangeShopNameActivity a = openName();
        await(() -> a.findViewById(R.id.rl_bt).getVisibility() == View.GONE);
        assertEquals("E充便利店", text(a, R.id.tv_shopname));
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
        awaitToast();
        server.merchant.reviewChanges(user, false, "名称含有夸大用语");

        ChangeShopNameActivity again = openName();
        await(() -> text(again, R.id.tv_status).equals("被驳回"));
        assertEquals("名称含有夸大用语", text(again, R.id.tv_bhcontent));
        assertTrue(again.findViewById(R.id.tv_shopname).isEnabled());
        assertEquals("E充便利店", server.merchant.of(user).info.get("merchantName").getAsString());
    }

    @Test
    public void aNewHeadFromTheAlbumWaitsForReview() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeHeadActivity.class)
                .putExtra("headurl", "/img/13800000001/storeImg.jpg");
        ChangeHeadActivity a = Robolectric.buildActivity(ChangeHeadActivity.class, intent).setup().get();
        await(() -> a.findViewById(R.id.rl_bt).getVisibility() == View.GONE);
        tap(a, R.id.tv_submit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.ll_center);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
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
}
