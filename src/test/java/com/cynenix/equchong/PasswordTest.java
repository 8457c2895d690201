package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.password.ChangeExchangePasswordActivity;
import com.cynenix.equchong.activity.password.ChangePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** A2-37: the login and exchange passwords changed with the old one or an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = new AppServer.User();
        user.phone = "1331200" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "W" + users;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user))
                .putString("Phone", user.phone).commit();
    }

    private <T extends Activity> T open(Class<T> screen, int dialogType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("dialogType", dialogType);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void loginPasswordChangedWithTheOldOne() {
        ChangePasswordActivity a = open(ChangePasswordActivity.class, 10000);
        View root = a.getWindow().getDecorView();
        assertEquals(View.GONE, a.findViewById(R.id.rl_forget_password).getVisibility());
        type(root, R.id.et_old_pwd, "123456");
        type(root, R.id.edt_pwd, "abc12345");
        type(root, R.id.edt_pwd2, "abc12345");
        click(root, R.id.tv_complete);
        await(a::isFinishing);
        assertEquals("abc12345", user.pwd);
        assertEquals("abc12345", MyApp.sharedPreferences.getString("pwd", ""));
    }

    @Test
    public void loginPasswordRefusals() {
        ChangePasswordActivity a = open(ChangePasswordActivity.class, 10000);
        View root = a.getWindow().getDecorView();
        type(root, R.id.et_old_pwd, "123456");
        type(root, R.id.edt_pwd, "abc12345");
        type(root, R.id.edt_pwd2, "abc12346");
        click(root, R.id.tv_complete);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(root, R.id.et_old_pwd, "654321");
        type(root, R.id.edt_pwd2, "abc12345");
        click(root, R.id.tv_complete);
        assertEquals("原密码错误", awaitToast());
        assertEquals("123456", user.pwd);
    }

    @Test
    public void forgottenLoginPasswordResetWithSmsCode() {
        ChangePasswordActivity a = open(ChangePasswordActivity.class, 10001);
        View root = a.getWindow().getDecorView();
        assertEquals(View.GONE, a.findViewById(R.id.ll_old_pwd).getVisibility());
        click(root, R.id.tv_verification_code);
        await(() -> server.smsCodes.containsKey(user.phone));
        TextView codeButton = a.findViewById(R.id.tv_verification_code);
        await(() -> codeButton.getText().toString().endsWith("s"));
        type(root, R.id.edt_verification_code, server.smsCodes.get(user.phone));
        type(root, R.id.edt_pwd, "newpass1");
        type(root, R.id.edt_pwd2, "newpass1");
        click(root, R.id.tv_complete);
        await(a::isFinishing);
        assertEquals("newpass1", user.pwd);
    }

    @Test
    public void exchangePasswordSetWithCodeThenChangedWithTheOldOne() {
        ChangeExchangePasswordActivity a = open(ChangeExchangePasswordActivity.class, 10000);
        View root = a.getWindow().getDecorView();
        type(root, R.id.edt_old_pwd, "000000");
        type(root, R.id.edt_pwd, "112233");
        type(root, R.id.edt_pwd2, "112233");
        click(root, R.id.tv_complete);
        assertEquals("尚未设置兑换密码，请用验证码设置", awaitToast());

        a = open(ChangeExchangePasswordActivity.class, 10001);
        root = a.getWindow().getDecorView();
        click(root, R.id.tv_old_pwd);
        await(() -> server.smsCodes.containsKey(user.phone));
        type(root, R.id.et_identifyingCode, server.smsCodes.get(user.phone));
        type(root, R.id.edt_pwd, "112233");
        type(root, R.id.edt_pwd2, "112233");
        click(root, R.id.tv_complete);
        await(a::isFinishing);
        assertEquals("112233", server.profile.of(user.phone).tradePwd);

        ShadowToast.reset();
        a = open(ChangeExchangePasswordActivity.class, 10000);
        root = a.getWindow().getDecorView();
        type(root, R.id.edt_old_pwd, "112233");
        type(root, R.id.edt_pwd, "44556a");
        type(root, R.id.edt_pwd2, "44556a");
        click(root, R.id.tv_complete);
        assertEquals("请输入6位数字兑换密码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.edt_pwd, "445566");
        type(root, R.id.edt_pwd2, "445566");
        click(root, R.id.tv_complete);
        ChangeExchangePasswordActivity last = a;
        await(last::isFinishing);
        assertEquals("445566", server.profile.of(user.phone).tradePwd);
        assertTrue(server.smsCodes.isEmpty() || !server.smsCodes.containsKey(user.phone));
    }
}
