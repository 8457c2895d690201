package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.activity.SettingActivity;
import com.cynenix.equchong.activity.password.ChangeExchangePasswordActivity;
import com.cynenix.equchong.activity.password.ChangePasswordActivity;
import com.cynenix.equchong.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * The login and exchange passwords changed with the old one or an SMS code, from the Mine
 * tab's 设置.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private AppServer server;
    private AppServer.User user;
    private ActivityController<NewsMenuActivity> tabs;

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

    @After
    public void tearDown() {
        if (tabs != null) {
            tabs.pause().stop().destroy();
        }
    }

    /** Logs the user in and opens the Mine tab's 设置. */
    private SettingActivity settings() {
        tabs = MainTabsTest.startMainTabs(server, user.phone, server.newToken(user));
        for (Fragment f : tabs.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                click(f.getView(), R.id.ll_Setting);
            }
        }
        Intent next = shadowOf(tabs.get()).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    /** Taps a row of the settings screen: the password screen it opens. */
    private static <T extends Activity> T open(SettingActivity settings, int row, Class<T> screen) {
        click(settings.getWindow().getDecorView(), row);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void loginPasswordChangedWithTheOldOne() {
        ChangePasswordActivity a = open(settings(), R.id.tv_change_pwd, ChangePasswordActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals(View.GONE, a.findViewById(R.id.rl_forget_password).getVisibility());
        type(root, R.id.et_old_pwd, "123456");
        type(root, R.id.edt_pwd, "abc12345");
        type(root, R.id.edt_pwd2, "abc12345");
        click(root, R.id.tv_complete);
        await(a::isFinishing);
        assertEquals("abc12345", user.pwd);
        // Still a password login, but the password itself is not kept on the device.
        assertEquals("1", MyApp.sharedPreferences.getString("pwd", ""));
    }

    @Test
    public void loginPasswordRefusals() {
        ChangePasswordActivity a = open(settings(), R.id.tv_change_pwd, ChangePasswordActivity.class);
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
        ChangePasswordActivity a = open(settings(), R.id.tv_forget_pwd, ChangePasswordActivity.class);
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
        SettingActivity settings = settings();
        ChangeExchangePasswordActivity a = open(settings, R.id.tv_change_exchange_pwd, ChangeExchangePasswordActivity.class);
        View root = a.getWindow().getDecorView();
        type(root, R.id.edt_old_pwd, "000000");
        type(root, R.id.edt_pwd, "112233");
        type(root, R.id.edt_pwd2, "112233");
        click(root, R.id.tv_complete);
        assertEquals("尚未设置兑换密码，请用验证码设置", awaitToast());

        a = open(settings, R.id.tv_set_exchange_pwd, ChangeExchangePasswordActivity.class);
        root = a.getWindow().getDecorView();
        ShadowToast.reset();
        click(root, R.id.tv_old_pwd);
        assertEquals("验证码已发送", awaitToast());
        type(root, R.id.et_identifyingCode, server.smsCodes.get(user.phone));
        type(root, R.id.edt_pwd, "112233");
        type(root, R.id.edt_pwd2, "112233");
        click(root, R.id.tv_complete);
        await(a::isFinishing);
        assertEquals("112233", server.profile.of(user.phone).tradePwd);

        ShadowToast.reset();
        a = open(settings, R.id.tv_change_exchange_pwd, ChangeExchangePasswordActivity.class);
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
