package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static com.cynenix.equchong.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cynenix.equchong.activity.LoginActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The program's start and the login screen's jobs, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        server.update.addProperty("version", 1);
    }

    /** The launcher opens the login screen when no token is saved. */
    private LoginActivity startFromLauncher() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String smsCodeFromLog(String phone) {
        String prefix = "SMS code for " + phone + ": ";
        for (int i = server.log.size() - 1; i >= 0; i--) {
            if (server.log.get(i).startsWith(prefix)) {
                return server.log.get(i).substring(prefix.length());
            }
        }
        return null;
    }

    @Test
    public void launcherShowsLoginFormAndTabsSwitch() {
        LoginActivity login = startFromLauncher();
        assertTrue(shown(login, R.id.ll_login));
        assertTrue(!shown(login, R.id.ll_register) && !shown(login, R.id.ll_rebind));

        click(login.getWindow().getDecorView(), R.id.tv_register);
        assertTrue(shown(login, R.id.ll_register));
        assertTrue(!shown(login, R.id.ll_login));

        click(login.getWindow().getDecorView(), R.id.tv_login);
        click(login.getWindow().getDecorView(), R.id.tv_rebind);
        assertTrue(shown(login, R.id.ll_rebind));
        assertTrue(!shown(login, R.id.ll_login) && !shown(login, R.id.ll_register));
    }

    @Test
    public void launcherOpensMainTabsWhenTokenIsSaved() {
        Robolectric.buildActivity(WelcomeActivity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", "abc").commit();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("com.cynenix.equchong.activity.NewsMenuActivity",
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInKeepsTokenAndOpensMainTabs() {
        LoginActivity login = startFromLauncher();
        View root = login.getWindow().getDecorView();
        type(root, R.id.logint_edt_phone, "13800000001");
        type(root, R.id.login_edt_pwd, "123456");
        click(root, R.id.btn_login);
        await(login::isFinishing);
        String token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        assertNotNull(server.userOf(token));
        assertEquals("EQC00001", MyApp.sharedPreferences.getString("INVITE_CODE", ""));
        assertEquals("1", MyApp.sharedPreferences.getString("pwd", ""));
        assertEquals("com.cynenix.equchong.activity.NewsMenuActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyboardActionKeyOnPasswordLogsIn() {
        LoginActivity login = startFromLauncher();
        View root = login.getWindow().getDecorView();
        type(root, R.id.logint_edt_phone, "13800000001");
        type(root, R.id.login_edt_pwd, "123456");
        ((TextView) root.findViewById(R.id.login_edt_pwd)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(login::isFinishing);
        assertNotNull(server.userOf(MyApp.sharedPreferences.getString("EQuChongToken", "")));
        assertEquals("com.cynenix.equchong.activity.NewsMenuActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInRefusals() {
        LoginActivity login = startFromLauncher();
        View root = login.getWindow().getDecorView();
        click(root, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(root, R.id.logint_edt_phone, "13800000001");
        type(root, R.id.login_edt_pwd, "wrong");
        ShadowToast.reset();
        click(root, R.id.btn_login);
        assertEquals("手机号或密码错误", awaitToast());
        assertEquals("", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = startFromLauncher();
        View root = login.getWindow().getDecorView();
        click(root, R.id.tv_register);
        type(root, R.id.register_edt_phone, "13900000002");
        click(root, R.id.register_tv_verification_code);
        await(() -> smsCodeFromLog("13900000002") != null);
        await(() -> !((TextView) login.findViewById(R.id.register_tv_verification_code)).isEnabled());
        type(root, R.id.register_edt_verification_code, smsCodeFromLog("13900000002"));
        type(root, R.id.register_edt_pwd, "pass99");
        type(root, R.id.register_edt_invitation_code, "EQC00001");

        click(root, R.id.btn_register);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(server.users.get("13900000002"));

        click(root, R.id.register_iv_agreement);
        ShadowToast.reset();
        click(root, R.id.btn_register);
        assertEquals("注册成功", awaitToast());
        assertTrue(shown(login, R.id.ll_login));
        assertEquals("13800000001", server.users.get("13900000002").invitedBy);

        type(root, R.id.login_edt_pwd, "pass99");
        click(root, R.id.btn_login);
        await(login::isFinishing);
    }

    @Test
    public void registerRefusesWrongSmsCode() {
        LoginActivity login = startFromLauncher();
        View root = login.getWindow().getDecorView();
        click(root, R.id.tv_register);
        type(root, R.id.register_edt_phone, "13900000003");
        click(root, R.id.register_tv_verification_code);
        await(() -> smsCodeFromLog("13900000003") != null);
        type(root, R.id.register_edt_verification_code, "x" + smsCodeFromLog("13900000003"));
        type(root, R.id.register_edt_pwd, "pass99");
        type(root, R.id.register_edt_invitation_code, "EQC00001");
        click(root, R.id.register_iv_agreement);
        click(root, R.id.btn_register);
        assertEquals("验证码错误", awaitToast());
        assertNull(server.users.get("13900000003"));
    }

    @Test
    public void rebindSetsNewPasswordWithSmsCode() {
        LoginActivity login = startFromLauncher();
        View root = login.getWindow().getDecorView();
        server.users.get("13800000001").device = "another-phone";
        click(root, R.id.tv_rebind);
        type(root, R.id.rebind_edt_phone, "13800000001");
        click(root, R.id.rebind_tv_verification_code);
        await(() -> smsCodeFromLog("13800000001") != null);
        type(root, R.id.rebind_edt_verification_code, smsCodeFromLog("13800000001"));
        type(root, R.id.rebind_edt_pwd, "123456");
        click(root, R.id.btn_rebind);
        assertEquals("换绑成功", awaitToast());
        assertEquals("", server.users.get("13800000001").device);
        assertTrue(shown(login, R.id.ll_login));
    }

    @Test
    public void updateCheckShowsDialogOnlyForNewerVersion() {
        startFromLauncher();
        AppTestSupport.await(() -> server.log.stream().anyMatch(l -> l.startsWith("/api/update/getUpdateInfo")));
        for (int i = 0; i < 20; i++) {
            AppTestSupport.await(() -> true);
        }
        assertNull(ShadowDialog.getLatestDialog());

        server.update.addProperty("version", 2);
        server.update.addProperty("versionName", "2.0");
        startFromLauncher();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 2.0", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void refusedPermissionShowsSettingsDialog() {
        LoginActivity login = startFromLauncher();
        assertNotNull(shadowOf(login).getLastRequestedPermission());
        login.onRequestPermissionsResult(0, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
