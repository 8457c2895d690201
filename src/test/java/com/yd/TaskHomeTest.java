package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.activity.LoginActivity;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.activity.WelcomeActivity;
import com.cynenix.equchong.fragment.MyFragment;
import com.yd.activity.R;
import com.yd.activity.activity.HDTaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AppServer;
import server.YdPaths;

/**
 * The task centre's home, as a user opens it: logged in, the Mine tab's 短视频
 * (its task_main broadcast): its sections from the server, the daily sign-in and the timed red packets.
 * Nothing here starts the SDK: the program does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TaskHomeTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private static int users;
    private View mine;

    /** A new user logs in from the launcher and goes to the Mine tab; returns the user's phone. */
    private String logIn() {
        AppServer server = AppTestSupport.server();
        AppServer.User user = new AppServer.User();
        user.phone = "1332600" + String.format("%04d", ++users);
        user.pwd = "123456";
        user.inviteCode = "TH" + users;
        user.nickName = user.phone;
        user.device = "";
        server.users.put(user.phone, user);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        View root = login.getWindow().getDecorView();
        AppTestSupport.type(root, com.cynenix.equchong.R.id.logint_edt_phone, user.phone);
        AppTestSupport.type(root, com.cynenix.equchong.R.id.login_edt_pwd, user.pwd);
        AppTestSupport.click(root, com.cynenix.equchong.R.id.btn_login);
        await(login::isFinishing);
        NewsMenuActivity menu = Robolectric.buildActivity(NewsMenuActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((ViewGroup) menu.findViewById(com.cynenix.equchong.R.id.tabLL)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                mine = f.getView();
            }
        }
        return user.phone;
    }

    /** The Mine tab's 短视频: the switch is open, so the SDK's task_main broadcast opens the home. */
    private RecyclerView home() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main tabs' own requests (the phone-state permission)
        }
        AppTestSupport.click(mine, com.cynenix.equchong.R.id.ll_my_video);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HDTaskActivity.class.getName(), opened.getComponent().getClassName());
        HDTaskActivity activity = Robolectric.buildActivity(HDTaskActivity.class, opened).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.hd_task_rv);
        await(() -> list.getChildCount() == 7);
        return list;
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeListsItsSectionsFromTheServer() {
        logIn();
        RecyclerView list = home();
        assertEquals("用户138****0001 提现 1 元", text(list, R.id.hd_task_notice));
        assertEquals("0", text(list, R.id.hd_sign_draw_gold));
        assertEquals("今日签到 +10 金币", text(list, R.id.hd_sign_tip));
        assertEquals("+10", text(list, R.id.hd_sign_day1_gold));
        assertEquals(2, ((ViewGroup) list.findViewById(R.id.hd_task_red_list)).getChildCount());
        assertEquals("日常任务", text(list, R.id.hd_task_team_title));
        assertEquals("猜成语", text(list, R.id.hd_task_list_title));
        assertEquals("金币每日凌晨结算，可在余额中提现", text(list, R.id.hd_task_explain));
    }

    @Test
    public void todaysSignInPaysTheFirstDayOnceAndMovesTheCircleOn() {
        String user = logIn();
        RecyclerView list = home();
        list.findViewById(R.id.hd_sign_day1).performClick();
        await(() -> Integer.valueOf(10).equals(YdPaths.TASK_COINS.get(user)));
        await(() -> "10".equals(text(list, R.id.hd_sign_draw_gold)));
        assertEquals("明日签到 +20 金币", text(list, R.id.hd_sign_tip));
    }

    @Test
    public void aSignInTheServerRefusesLeavesTheCircleWhereItWas() {
        String user = logIn();
        RecyclerView stale = home();
        RecyclerView fresh = home();
        fresh.findViewById(R.id.hd_sign_day1).performClick();
        await(() -> Integer.valueOf(10).equals(YdPaths.TASK_COINS.get(user)));

        // Signed today on the other screen: the server refuses this one.
        View day1 = stale.findViewById(R.id.hd_sign_day1);
        day1.performClick();
        await(day1::isEnabled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日签到 +10 金币", text(stale, R.id.hd_sign_tip));
        assertEquals(Integer.valueOf(10), YdPaths.TASK_COINS.get(user));
    }

    @Test
    public void aRedPacketPaysOnceAndTheBalanceShowsIt() {
        String user = logIn();
        RecyclerView list = home();
        LinearLayout packets = list.findViewById(R.id.hd_task_red_list);
        View first = ((ViewGroup) packets.getChildAt(0)).getChildAt(0);
        first.performClick();
        await(() -> Integer.valueOf(30).equals(YdPaths.TASK_COINS.get(user)));
        await(() -> "30".equals(text(list, R.id.hd_sign_draw_gold)));
        // The packet taken is no longer offered: a second tap pays nothing.
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(30), YdPaths.TASK_COINS.get(user));
    }

    @Test
    public void withEveryPacketOpenedTheHomeCountsDownToTheNextOnes() {
        String user = logIn();
        RecyclerView list = home();
        LinearLayout packets = list.findViewById(R.id.hd_task_red_list);
        ((ViewGroup) packets.getChildAt(0)).getChildAt(0).performClick();
        await(() -> Integer.valueOf(30).equals(YdPaths.TASK_COINS.get(user)));
        ((ViewGroup) packets.getChildAt(1)).getChildAt(0).performClick();
        await(() -> Integer.valueOf(80).equals(YdPaths.TASK_COINS.get(user)));

        RecyclerView again = home();
        assertEquals(View.GONE, again.findViewById(R.id.hd_task_red_list).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.hd_task_red_time_layout).getVisibility());
        assertEquals(8, text(again, R.id.hd_task_red_time).length());
    }
}
