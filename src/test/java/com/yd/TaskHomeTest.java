package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.cynenix.equchong.util.SdkLauncher;
import com.yd.activity.R;
import com.yd.activity.activity.HDTaskActivity;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.HDConfigPoJo;
import com.yd.config.ConfigLib;
import com.yd.ydsdk.manager.YdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.YdPaths;

/** B1-12/B1-14/B1-15: the task centre's home, opened by the task_main broadcast: its sections from the server, the daily sign-in and the timed red packets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TaskHomeTest {

    /** The home as the SDK opens it: the task_main broadcast, answered by the manifest's receiver. */
    private static RecyclerView home(String vuid) {
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        YdConfig.getInstance().init(app, "eq-test", false);
        ConfigLib.getInstance().initConfig(app);
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = "eq-test";
        config.vuid = vuid;
        HDBaseDataStorage.getInstance().putConfig(config);
        AppTestSupport.enableClicks();
        SdkLauncher.launchTask(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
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
        RecyclerView list = home("eq_101home");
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
        RecyclerView list = home("eq_101homesign");
        list.findViewById(R.id.hd_sign_day1).performClick();
        await(() -> Integer.valueOf(10).equals(YdPaths.TASK_COINS.get("eq_101homesign")));
        await(() -> "10".equals(text(list, R.id.hd_sign_draw_gold)));
        assertEquals("明日签到 +20 金币", text(list, R.id.hd_sign_tip));
    }

    @Test
    public void aSignInTheServerRefusesLeavesTheCircleWhereItWas() {
        RecyclerView stale = home("eq_101hometwice");
        RecyclerView fresh = home("eq_101hometwice");
        fresh.findViewById(R.id.hd_sign_day1).performClick();
        await(() -> Integer.valueOf(10).equals(YdPaths.TASK_COINS.get("eq_101hometwice")));

        // Signed today on the other screen: the server refuses this one.
        View day1 = stale.findViewById(R.id.hd_sign_day1);
        day1.performClick();
        await(day1::isEnabled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日签到 +10 金币", text(stale, R.id.hd_sign_tip));
        assertEquals(Integer.valueOf(10), YdPaths.TASK_COINS.get("eq_101hometwice"));
    }

    @Test
    public void aRedPacketPaysOnceAndTheBalanceShowsIt() {
        RecyclerView list = home("eq_101homered");
        LinearLayout packets = list.findViewById(R.id.hd_task_red_list);
        View first = ((ViewGroup) packets.getChildAt(0)).getChildAt(0);
        first.performClick();
        await(() -> Integer.valueOf(30).equals(YdPaths.TASK_COINS.get("eq_101homered")));
        await(() -> "30".equals(text(list, R.id.hd_sign_draw_gold)));
        // The packet taken is no longer offered: a second tap pays nothing.
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(30), YdPaths.TASK_COINS.get("eq_101homered"));
    }

    @Test
    public void withEveryPacketOpenedTheHomeCountsDownToTheNextOnes() {
        RecyclerView list = home("eq_101homeall");
        LinearLayout packets = list.findViewById(R.id.hd_task_red_list);
        ((ViewGroup) packets.getChildAt(0)).getChildAt(0).performClick();
        await(() -> Integer.valueOf(30).equals(YdPaths.TASK_COINS.get("eq_101homeall")));
        ((ViewGroup) packets.getChildAt(1)).getChildAt(0).performClick();
        await(() -> Integer.valueOf(80).equals(YdPaths.TASK_COINS.get("eq_101homeall")));

        RecyclerView again = home("eq_101homeall");
        assertEquals(View.GONE, again.findViewById(R.id.hd_task_red_list).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.hd_task_red_time_layout).getVisibility());
        assertEquals(8, text(again, R.id.hd_task_red_time).length());
    }
}
