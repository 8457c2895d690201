package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.AddSubAccountActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.ShopBrandParmeterboActivity;
import com.cynenix.equchong.activity.ShopCenterActivity;
import com.cynenix.equchong.activity.ShopCenterInfoActivity;
import com.cynenix.equchong.activity.ShopCenterListActivity;
import com.cynenix.equchong.activity.SubAccountActivity;
import com.cynenix.equchong.model.ShopCenterInfo;
import com.cynenix.equchong.util.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MerchantPaths;

/** The merchant centre screens of an approved shop, against the server replacement's merchant record. */
@RunWith(RobolectricTestRunner.class)
public class MerchantCentreTest {
    private static int users;
    private AppServer server;
    private AppServer.User user;

    /** A logged-in user; with shop true, one whose application was approved. */
    static AppServer.User login(AppServer server, String prefix, int n, boolean shop) {
        AppServer.User user = new AppServer.User();
        user.phone = prefix + String.format("%04d", n);
        user.pwd = "123456";
        user.inviteCode = "M" + user.phone;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        if (shop) {
            MerchantPaths.Merchant m = server.merchant.of(user);
            m.info = server.merchant.merchants.get("13800000002").info.deepCopy();
            m.status = MerchantPaths.REVIEW;
            server.merchant.review(user, true, null);
        }
        Robolectric.buildActivity(Activity.class);
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
        return user;
    }

    /** Runs what the last tap left queued (ButterKnife takes one tap per frame until then). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        MerchantCentreTest.clicksOn();
        server = AppTestSupport.server();
        user = login(server, "1371000", ++users, true);
    }

    /**
     * ButterKnife takes one tap per frame: a test that ended right after a tap leaves its taps off
     * (the frame's end was queued on that test's looper); this turns them on again.
     */
    static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void shopSummaryLeadsToTheCentreHeader() {
        ShopCenterListActivity list = Robolectric.buildActivity(ShopCenterListActivity.class).setup().get();
        await(() -> text(list, R.id.tv_name).equals("津门小馆"));
        assertEquals("南京路100号", text(list, R.id.tv_address));

        list.findViewById(R.id.go_shop_manager).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopCenterActivity.class.getName(), next.getComponent().getClassName());
        ShopCenterActivity centre = Robolectric.buildActivity(ShopCenterActivity.class, next).setup().get();
        await(() -> text(centre, R.id.baseTitle).equals("津门小馆"));
        assertEquals("3", text(centre, R.id.starsScore));
        assertTrue(centre.findViewById(R.id.stars3).isSelected());
        assertTrue(!centre.findViewById(R.id.stars4).isSelected());
    }

    @Test
    public void notYetAMerchantIsToldSo() {
        login(server, "1372000", ++users, false);
        Robolectric.buildActivity(ShopCenterListActivity.class).setup();
        assertEquals("您还不是商家", awaitToast());
    }

    @Test
    public void profitListIsRefusedToANonMerchant() {
        login(server, "1379000", ++users, false);
        Robolectric.buildActivity(com.cynenix.equchong.activity.ShopPointDeviceActivity.class).setup();
        assertEquals("您还不是商家", awaitToast());
    }

    @Test
    public void qualificationViewShowsTheApplicationAndOpensAPhoto() {
        String json = "{\"merchantInFoTop\":{\"merchantName\":\"津门小馆\",\"merchantInfo\":"
                + server.merchant.of(user).info + "}}";
        Intent intent = new Intent(MyApp.getContext(), ShopCenterInfoActivity.class);
        intent.putExtra("SHOPINFO", JsonUtil.fromJson2(json, ShopCenterInfo.class));
        ShopCenterInfoActivity info = Robolectric.buildActivity(ShopCenterInfoActivity.class, intent).setup().get();
        assertEquals("资质认证", text(info, R.id.tv_title));
        assertEquals("张三", text(info, R.id.tv_name));
        assertEquals("餐饮 小吃", text(info, R.id.tv_selector_trade));

        info.findViewById(R.id.iv_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent big = shadowOf(info).getNextStartedActivity();
        assertEquals(ShopBrandParmeterboActivity.class.getName(), big.getComponent().getClassName());
        assertEquals("/img/13800000002/storeImg.jpg", big.getStringExtra("URL"));
        AppTestSupport.click(info.findViewById(android.R.id.content), R.id.iv_back);
        assertTrue(info.isFinishing());
    }

    @Test
    public void subAccountsAreAddedListedAndDeleted() {
        AppServer.User clerk = login(server, "1373000", ++users, false);
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();

        AddSubAccountActivity add = Robolectric.buildActivity(AddSubAccountActivity.class).setup().get();
        AppTestSupport.type(add.findViewById(android.R.id.content), R.id.et_sub_name, "李四");
        AppTestSupport.type(add.findViewById(android.R.id.content), R.id.et_sub_phone, clerk.phone);
        add.findViewById(R.id.btn_add_confirm).performClick();
        assertEquals("添加成功", awaitToast());
        assertTrue(add.isFinishing());

        SubAccountActivity subs = Robolectric.buildActivity(SubAccountActivity.class).setup().get();
        RecyclerView rv = subs.findViewById(R.id.rv_subaccount);
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("姓名：李四", row(rv, 0, R.id.tv_name));

        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.iv_sub_del).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.merchant.of(user).subs.isEmpty() && rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anUnregisteredPhoneIsNoSubAccount() {
        AddSubAccountActivity add = Robolectric.buildActivity(AddSubAccountActivity.class).setup().get();
        AppTestSupport.type(add.findViewById(android.R.id.content), R.id.et_sub_name, "王五");
        AppTestSupport.type(add.findViewById(android.R.id.content), R.id.et_sub_phone, "13999999999");
        add.findViewById(R.id.btn_add_confirm).performClick();
        assertEquals("该手机号未注册", awaitToast());
        ShadowToast.reset();
        AppTestSupport.type(add.findViewById(android.R.id.content), R.id.et_sub_phone, "139");
        add.findViewById(R.id.btn_add_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    static String row(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
