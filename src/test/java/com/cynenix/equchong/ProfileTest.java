package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cynenix.equchong.activity.AdInfo;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.SettingActivity;
import com.cynenix.equchong.customView.SwitchButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

/** The Mine tab's profile screens and the app's background ad, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private AppServer server;
    private AppServer.User user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        user = new AppServer.User();
        user.phone = "1331100" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "P" + users;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        Robolectric.buildActivity(Activity.class); // creates the application
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void settingSwitchHidesThePhone() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton sw = a.findViewById(R.id.switch_phone);
        await(sw::isChecked);
        sw.performClick();
        await(() -> !server.profile.of(user.phone).phoneSwitch);
        assertFalse(sw.isChecked());
    }

    @Test
    public void adShowsAfterAdvTimeInBackgroundAndCountsDown() {
        MyApp.sharedPreferences.edit().putInt("AdvTime", 3).commit();
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        c.pause().stop();
        idleFor(2000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idleFor(1100);
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdInfo.class.getName(), ad.getComponent().getClassName());

        AdInfo info = Robolectric.buildActivity(AdInfo.class, ad).setup().get();
        TextView button = info.findViewById(R.id.adbutton);
        assertEquals("取消5", button.getText().toString());
        idleFor(1000);
        assertEquals("取消4", button.getText().toString());
        idleFor(4000);
        assertTrue(info.isFinishing());
    }

    @Test
    public void returningBeforeAdvTimeShowsNoAd() {
        MyApp.sharedPreferences.edit().putInt("AdvTime", 3).commit();
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        c.pause().stop();
        idleFor(2000);
        c.start();
        idleFor(5000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
