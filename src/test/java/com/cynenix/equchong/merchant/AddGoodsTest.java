package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.AddShopActivity;
import com.cynenix.equchong.activity.mine.AddTimeStatusActivity;
import com.cynenix.equchong.activity.mine.ShopClassActivity;
import com.cynenix.equchong.activity.mine.ShopManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import server.MerchantPaths;

/** A good added from the goods management ("添加"), and a refused one opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class AddGoodsTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private MerchantPaths.Merchant merchant;

    @Before
    public void setUp() {
        merchant = ShopGoodsTest.newShop(AppTestSupport.server(), "1378000", ++users);
    }

    /** Opens the screen that form started for a result, and hands its result back to form. */
    private static void answer(Activity form, Class<? extends Activity> type, int row) {
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        await(() -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        AppTestSupport.click(list.getWindow().getDecorView(), R.id.baseRightTv);
        shadowOf(form).receiveResult(intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void anAddedGoodWaitsForReviewUnderItsTab() throws Exception {
        org.robolectric.android.controller.ActivityController<ShopManagerActivity> screen =
                Robolectric.buildActivity(ShopManagerActivity.class).setup();
        ShopManagerActivity manager = screen.get();
        await(() -> ShopGoodsTest.tab(manager, 4).equals("审核中0"));
        manager.findViewById(R.id.baseRightTv).performClick();
        Intent add = shadowOf(manager).getNextStartedActivity();
        AddShopActivity form = Robolectric.buildActivity(AddShopActivity.class, add).setup().get();
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("至少上传一张主图", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) form.findViewById(R.id.r_photoList)).getChildAt(0).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("goods", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) form.findViewById(R.id.ed_arg4)).setText("狗不理包子");
        form.findViewById(R.id.ll_shopclass).performClick();
        answer(form, ShopClassActivity.class, 0);
        assertEquals("美食", ((TextView) form.findViewById(R.id.tv_arg3name)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_arg7)).setText("18");
        ((EditText) form.findViewById(R.id.ed_arg8)).setText("25");
        ((EditText) form.findViewById(R.id.ed_arg9)).setText("40");
        form.findViewById(R.id.ll_kqtime).performClick();
        answer(form, AddTimeStatusActivity.class, 0);
        form.findViewById(R.id.ll_arg14).performClick();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 10);
        end.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("提交成功，请等待审核", awaitToast());
        assertTrue(form.isFinishing());
        JsonObject good = merchant.goods.get(0);
        assertEquals("狗不理包子", good.get("name").getAsString());
        assertEquals(0, good.get("examineFlag").getAsInt());
        await(() -> ShopGoodsTest.tab(manager, 4).equals("审核中1"));
        assertEquals("全部1", ShopGoodsTest.tab(manager, 0));
        // Closed, it hears the bus no more.
        screen.pause().stop().destroy();
    }

    @Test
    public void aPhotoFromTheCameraIsWrittenThroughTheAppsFileProvider() throws Exception {
        org.robolectric.android.controller.ActivityController<ShopManagerActivity> screen =
                Robolectric.buildActivity(ShopManagerActivity.class).setup();
        screen.get().findViewById(R.id.baseRightTv).performClick();
        AddShopActivity form = Robolectric.buildActivity(AddShopActivity.class, shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        RecyclerView photos = form.findViewById(R.id.r_photoList);
        photos.getChildAt(0).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Intent shot = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri out = shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A file: address would make the camera's start throw on Android 7 and later.
        assertEquals("content", out.getScheme());
        Files.write(new File(form.getExternalCacheDir(), out.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(2, photos.getAdapter().getItemCount());
        screen.pause().stop().destroy();
    }

    @Test
    public void anEditedGoodGoesBackToReview() {
        JsonObject good = ShopGoodsTest.good(6, "煎饼", 1, 20);
        good.addProperty("picture1", "/img/goods6.jpg");
        good.addProperty("commodityTypeId", 1);
        good.addProperty("unitPrice", "15");
        good.addProperty("startTime", "2026-12-01 10:00:00");
        good.addProperty("endTime", "2027-12-01 10:00:00");
        merchant.goods.add(good);
        AddShopActivity form = Robolectric.buildActivity(AddShopActivity.class,
                new Intent().putExtra("arg2", "6")).setup().get();
        await(() -> ((TextView) form.findViewById(R.id.baseTitle)).getText().toString().equals("商品明细"));
        assertEquals("美食", ((TextView) form.findViewById(R.id.tv_arg3name)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_arg7)).setText("20");
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("提交成功，请等待审核", awaitToast());
        assertEquals("20", good.get("candy").getAsString());
        assertEquals("/img/goods6.jpg", good.get("picture1").getAsString());
        assertEquals(0, good.get("examineFlag").getAsInt());
    }

    @Test
    public void aRefusedGoodShowsWhyAndIsDeleted() {
        JsonObject good = ShopGoodsTest.good(5, "麻花", 2, 40);
        good.addProperty("feedback", "图片不清晰");
        merchant.goods.add(good);
        AddShopActivity form = Robolectric.buildActivity(AddShopActivity.class,
                new Intent().putExtra("arg2", "5")).setup().get();
        await(() -> ((TextView) form.findViewById(R.id.baseTitle)).getText().toString().equals("商品审核失败"));
        assertEquals("图片不清晰", ((TextView) form.findViewById(R.id.tv_bh)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_bh).getVisibility());
        form.findViewById(R.id.baseRightTv).performClick();
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_builder_positive).performClick();
        assertEquals("删除成功", awaitToast());
        assertEquals(0, merchant.goods.size());
    }
}
