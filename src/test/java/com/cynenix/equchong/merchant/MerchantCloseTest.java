package com.cynenix.equchong.merchant;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.merchant.MerchantCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.LogoutActivity;
import com.cynenix.equchong.activity.mine.LogoutStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MerchantPaths;

/** The merchant close request, its review and the merchant's confirmation of the outcome. */
@RunWith(RobolectricTestRunner.class)
public class MerchantCloseTest {
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        MerchantCentreTest.clicksOn();
        server = AppTestSupport.server();
        user = MerchantCentreTest.login(server, "1376000", ++users, true);
    }

    private void requestClose() {
        LogoutActivity a = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        await(() -> text(a, R.id.tv_shop_name).startsWith("津门小馆"));
        ((TextView) a.findViewById(R.id.et_merchant_code)).setText("1");
        a.findViewById(R.id.tv_logout_submit).performClick();
        assertEquals("请输入正确的商家编号", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((TextView) a.findViewById(R.id.et_merchant_code)).setText(String.valueOf(server.merchant.of(user).id));
        a.findViewById(R.id.tv_logout_submit).performClick();
        assertEquals("注销申请已提交", awaitToast());
        assertTrue(a.isFinishing());
        assertEquals(MerchantPaths.CLOSING, server.merchant.shopStatus(user));
    }

    private static LogoutStatusActivity status(String status, String feedback) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogoutStatusActivity.class)
                .putExtra("status", status).putExtra("feedback", feedback);
        return Robolectric.buildActivity(LogoutStatusActivity.class, intent).setup().get();
    }

    @Test
    public void anApprovedCloseIsConfirmed() {
        requestClose();
        assertEquals("注销申请审核中", text(status("7", ""), R.id.tv_status));
        server.merchant.reviewClose(user, true, null);
        LogoutStatusActivity a = status(server.merchant.shopStatus(user), "");
        assertEquals("注销申请已通过", text(a, R.id.tv_status));
        ShadowToast.reset();
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("店铺已注销", awaitToast());
        assertEquals(MerchantPaths.CLOSED, server.merchant.shopStatus(user));
    }

    @Test
    public void aRefusedCloseReturnsTheShopToTrading() {
        requestClose();
        server.merchant.reviewClose(user, false, "有未完成的订单");
        LogoutStatusActivity a = status(server.merchant.shopStatus(user), server.merchant.of(user).feedback);
        assertEquals("注销申请被驳回", text(a, R.id.tv_status));
        assertEquals("驳回原因：有未完成的订单", text(a, R.id.tv_bhcontent));
        ShadowToast.reset();
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("已恢复营业", awaitToast());
        assertEquals(MerchantPaths.MERCHANT, server.merchant.shopStatus(user));
    }
}
