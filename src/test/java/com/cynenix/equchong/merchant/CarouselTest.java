package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.AddBannerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.MerchantPaths;

/** A good's carousel image, as the goods list's "轮播图" opens it (extra "id"). */
@RunWith(RobolectricTestRunner.class)
public class CarouselTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private MerchantPaths.Merchant merchant;
    private JsonObject good;

    @Before
    public void setUp() {
        merchant = ShopGoodsTest.newShop(AppTestSupport.server(), "1382000", ++users);
        good = ShopGoodsTest.good(7, "煎饼", 1, 20);
        merchant.goods.add(good);
    }

    private AddBannerActivity open() {
        return Robolectric.buildActivity(AddBannerActivity.class,
                new Intent().putExtra("id", "7")).setup().get();
    }

    @Test
    public void aPickedImageIsSentForReview() throws Exception {
        AddBannerActivity a = open();
        ShadowToast.reset();
        a.findViewById(R.id.submit).performClick();
        assertEquals("请上传轮播图", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.im_banner).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("carousel", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> a.findViewById(R.id.ll_add).getVisibility() == View.GONE);

        ShadowToast.reset();
        a.findViewById(R.id.submit).performClick();
        assertEquals("提交成功，请等待审核", awaitToast());
        assertTrue(a.isFinishing());
        assertEquals(0, good.getAsJsonObject("carousel").get("examineFlag").getAsInt());
    }

    @Test
    public void aRefusedImageShowsWhy() {
        JsonObject carousel = new JsonObject();
        carousel.addProperty("carouselImg", "/img/carousel.jpg");
        carousel.addProperty("examineFlag", 2);
        carousel.addProperty("feedback", "图片模糊");
        good.add("carousel", carousel);
        AddBannerActivity a = open();
        await(() -> ((TextView) a.findViewById(R.id.status)).getText().toString().equals("审核失败"));
        assertEquals("图片模糊", ((TextView) a.findViewById(R.id.reason)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_update).getVisibility());
    }
}
