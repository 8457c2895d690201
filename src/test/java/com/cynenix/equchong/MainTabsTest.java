package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynenix.equchong.activity.LoginActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.fragment.HomePageFragment;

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

/** The main tabs (NewsMenuActivity), reached from the launcher with a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    static final String PHONE = "13800000001";
    private AppServer server;
    private ActivityController<NewsMenuActivity> controller;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        server.home.chargeSeconds.clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Logs PHONE in (a token the server knows) and follows the launcher to the main tabs. */
    public static ActivityController<NewsMenuActivity> startMainTabs(AppServer server, String phone, String token) {
        MyApp.sharedPreferences.edit().putString("EQuChongToken", token).putString("Phone", phone)
                .putString("pwd", "1")
                .putString("INVITE_CODE", server.users.get(phone).inviteCode).commit();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(NewsMenuActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewsMenuActivity.class, next).setup();
    }

    public static HomePageFragment home(NewsMenuActivity menu) {
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                return (HomePageFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchPages() {
        controller = startMainTabs(server, PHONE, server.newToken(server.users.get(PHONE)));
        NewsMenuActivity menu = controller.get();
        ViewGroup tabs = menu.findViewById(R.id.tabLL);
        ViewPager pager = menu.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected() && !tabs.getChildAt(1).isSelected());
    }

    @Test
    public void backPressedTwiceLeaves() {
        controller = startMainTabs(server, PHONE, server.newToken(server.users.get(PHONE)));
        NewsMenuActivity menu = controller.get();
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void refusedTokenReturnsToLogin() {
        controller = startMainTabs(server, PHONE, "unknown-token");
        NewsMenuActivity menu = controller.get();
        await(menu::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MyApp.sharedPreferences.getString("EQuChongToken", ""));
    }

    /** Whether a view under root shows text. */
    static boolean findText(View root, String wanted) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(wanted)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (findText(((ViewGroup) root).getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }
}
