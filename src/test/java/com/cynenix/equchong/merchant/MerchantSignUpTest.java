package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.merchant.MerchantCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.MenuActivity;
import com.cynenix.equchong.activity.ShopRegActivity;
import com.cynenix.equchong.activity.ShopRegAgreementActivity;
import com.cynenix.equchong.activity.ShopRegCommitAuditingActivity;
import com.cynenix.equchong.activity.ShopRegCommitAuditingFailedActivity;
import com.cynenix.equchong.fragment.MyFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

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
import server.MerchantPaths;

/** Merchant sign-up from the Mine tab's entry: the form, its photos, pickers and agreement, and the review. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSignUpTest {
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
        user = MerchantCentreTest.login(server, "1374000", ++users, false);
    }

    /** Opens the form as the Mine tab does and closes its notice. */
    private static ShopRegActivity open(Intent intent) {
        ShopRegActivity reg = Robolectric.buildActivity(ShopRegActivity.class, intent).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_confirm).performClick();
        assertFalse(notice.isShowing());
        return reg;
    }

    /** A tap, then the main looper runs (the form's click handler takes one tap per frame). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Picks item of each level of the latest list dialog (region selector, photo source). */
    private static void choose(int... items) {
        for (int item : items) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(dialog).clickOnItem(item);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void time(int hour) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File picture(File dir, String name) {
        try {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo slot filled from the album. */
    private static void album(ShopRegActivity reg, int slot) {
        reg.findViewById(slot).performClick();
        choose(1);
        ShadowActivity.IntentForResult pick = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(reg).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(new File(System.getProperty("java.io.tmpdir")), "album" + slot + ".jpg"))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fillForm(ShopRegActivity reg) {
        type(reg, R.id.et_shop_name, "小李面馆");
        type(reg, R.id.et_name, "李雷");
        type(reg, R.id.et_idcard, "120101199202023456");
        type(reg, R.id.et_phone, "13512345678");
        type(reg, R.id.et_address, "河西路8号");
        tap(reg, R.id.tv_selector_area);
        choose(0, 0, 1);
        tap(reg, R.id.tv_selector_trade);
        choose(0, 2);
        tap(reg, R.id.tv_selector_trade_time);
        time(9);
        time(21);
    }

    private static void agree(ShopRegActivity reg) {
        tap(reg, R.id.register_tv_agreement);
        ShadowActivity.IntentForResult next = shadowOf(reg).getNextStartedActivityForResult();
        ShopRegAgreementActivity agreement = Robolectric.buildActivity(ShopRegAgreementActivity.class, next.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        tap(agreement, R.id.bt_pass);
        assertTrue(agreement.isFinishing());
        shadowOf(reg).receiveResult(next.intent, shadowOf(agreement).getResultCode(), null);
    }

    @Test
    public void aSubmittedSignUpWaitsForReviewAndShowsAfterApproval() {
        ShopRegActivity reg = open(new Intent(RuntimeEnvironment.getApplication(), ShopRegActivity.class));
        fillForm(reg);
        assertEquals("天津市 天津市 河西区", text(reg, R.id.tv_selector_area));
        assertEquals("餐饮 小吃", text(reg, R.id.tv_selector_trade));
        assertEquals("09:00-21:00", text(reg, R.id.tv_selector_trade_time));
        album(reg, R.id.iv_idcard_pros);
        album(reg, R.id.iv_idcard_cons);
        album(reg, R.id.iv_manager);

        // The store photo from the camera, once the camera is allowed.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(reg, R.id.iv_shop);
        choose(0);
        ShadowActivity.IntentForResult shot = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(app.getCacheDir(), out.getLastPathSegment());
        shadowOf(reg).receiveResult(shot.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        agree(reg);
        tap(reg, R.id.tv_submit);
        assertEquals("提交成功，请等待审核", awaitToast());
        assertTrue(reg.isFinishing());
        MerchantPaths.Merchant m = server.merchant.of(user);
        assertEquals(MerchantPaths.REVIEW, server.merchant.shopStatus(user));
        assertEquals("小李面馆", m.info.get("merchantName").getAsString());
        assertEquals("/img/" + user.phone + "/storeImg.jpg", m.info.get("storeImg").getAsString());

        Intent auditing = new Intent(RuntimeEnvironment.getApplication(), ShopRegCommitAuditingActivity.class).putExtra("shopreg_progress", 0);
        assertEquals("资料已提交，正在审核中，请耐心等待",
                text(Robolectric.buildActivity(ShopRegCommitAuditingActivity.class, auditing).setup().get(), R.id.tv_status));
        server.merchant.review(user, true, null);
        assertEquals(MerchantPaths.MERCHANT, server.merchant.shopStatus(user));
    }

    @Test
    public void theFormIsCheckedBeforeItIsSent() {
        ShopRegActivity reg = open(new Intent(RuntimeEnvironment.getApplication(), ShopRegActivity.class));
        tap(reg, R.id.tv_submit);
        assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
        fillForm(reg);
        type(reg, R.id.et_idcard, "1201");
        tap(reg, R.id.tv_submit);
        assertEquals("身份证号长度不正确", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_idcard, "120101199202023456");
        tap(reg, R.id.tv_submit);
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        album(reg, R.id.iv_idcard_pros);
        album(reg, R.id.iv_idcard_cons);
        album(reg, R.id.iv_manager);
        album(reg, R.id.iv_shop);
        tap(reg, R.id.iv_shop_delect);
        tap(reg, R.id.tv_submit);
        assertEquals("门头照片不能为空", ShadowToast.getTextOfLatestToast());
        album(reg, R.id.iv_shop);
        tap(reg, R.id.tv_submit);
        assertEquals("请同意《商家入驻协议》", ShadowToast.getTextOfLatestToast());
        assertEquals(MerchantPaths.NONE, server.merchant.shopStatus(user));
    }

    @Test
    public void theAgreementCanOnlyBeAgreedAfterTheCountdown() {
        ShopRegAgreementActivity agreement = Robolectric.buildActivity(ShopRegAgreementActivity.class).setup().get();
        TextView pass = agreement.findViewById(R.id.bt_pass);
        assertEquals("我已同意此协议(10)", pass.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("我已同意此协议(5)", pass.getText().toString());
        pass.performClick();
        assertFalse(agreement.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("我已同意此协议", pass.getText().toString());
        pass.performClick();
        assertTrue(agreement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
    }

    @Test
    public void aRefusedSignUpIsFilledAgainAndResubmitted() {
        MerchantPaths.Merchant m = server.merchant.of(user);
        m.info = server.merchant.merchants.get("13800000002").info.deepCopy();
        m.status = MerchantPaths.REVIEW;
        server.merchant.review(user, false, "门头照片不清晰");
        assertEquals(MerchantPaths.REFUSED, server.merchant.shopStatus(user));

        // The Mine tab's shop entry opens the refusal with its reason; "resubmit" opens the form to fill again.
        MenuActivity host = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MyFragment mine = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        await(() -> {
            AppTestSupport.click(mine.getView(), R.id.layout_shop);
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        Intent failed = shadowOf(host).getNextStartedActivity();
        ShopRegCommitAuditingFailedActivity refusal = Robolectric.buildActivity(ShopRegCommitAuditingFailedActivity.class, failed).setup().get();
        assertEquals("审核未通过：门头照片不清晰", text(refusal, R.id.tv_status));
        tap(refusal, R.id.tv_submit);
        Intent intent = shadowOf(refusal).getNextStartedActivity();
        assertEquals("门头照片不清晰", intent.getStringExtra("AuditingFailed"));
        ShopRegActivity reg = open(intent);
        await(() -> text(reg, R.id.et_shop_name).equals("津门小馆"));
        assertEquals("天津市 天津市 和平区", text(reg, R.id.tv_selector_area));
        assertEquals("09:00-21:00", text(reg, R.id.tv_selector_trade_time));
        type(reg, R.id.et_shop_name, "津门小馆(南京路店)");
        album(reg, R.id.iv_shop);
        agree(reg);
        tap(reg, R.id.tv_submit);
        assertEquals("提交成功，请等待审核", awaitToast());
        assertEquals(MerchantPaths.REVIEW, server.merchant.shopStatus(user));
        assertEquals("津门小馆(南京路店)", m.info.get("merchantName").getAsString());
        assertEquals("/img/13800000002/idNumberJustImg.jpg", m.info.get("idNumberJustImg").getAsString());
    }

    @Test
    public void noRefusedApplicationLeavesTheFormEmpty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopRegActivity.class);
        intent.putExtra("AuditingFailed", "");
        ShopRegActivity reg = open(intent);
        assertEquals("没有可修改的申请", awaitToast());
        assertEquals("", text(reg, R.id.et_shop_name));
        assertNull(server.merchant.of(user).info.get("merchantName"));
    }
}
