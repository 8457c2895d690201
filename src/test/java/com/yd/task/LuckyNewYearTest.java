package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.callback.event.TaskIntentBroadcastReceiver;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.dialog.LuckyDialogFragment;
import com.yd.task.lucky.newyear.module.dialog.LuckyGuideDialogFragment;
import com.yd.task.lucky.newyear.module.dialog.RedPackageAdDialogFragment;
import com.yd.task.lucky.newyear.module.main.activity.LuckyNewYearActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.YdTaskPaths;

/** The new-year draw, opened by the task centre's broadcast: a draw, its video doubles it; the check-in, the prizes on show. */
@RunWith(RobolectricTestRunner.class)
public class LuckyNewYearTest {

    private org.robolectric.android.controller.ActivityController<LuckyNewYearActivity> controller;

    @After
    public void closeAndFillAgain() {
        YdTaskTestSupport.fillAgain();
        // A closed screen leaves the bus, so the next test's draw is claimed once.
        controller.pause().stop().destroy();
    }

    private LuckyNewYearActivity open() {
        Intent broadcast = new Intent("yd.intent.action.task_lucky_new_year_main");
        broadcast.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(broadcast, 0).size());
        new TaskIntentBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(LuckyNewYearActivity.class, started).setup();
        return controller.get();
    }

    private static String points(LuckyNewYearActivity activity) {
        return ((TextView) activity.findViewById(R.id.lucky_points_tv)).getText().toString();
    }

    @Test
    public void drawThenItsVideoDoublesThePrize() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("lucky-draw");
        LuckyNewYearActivity activity = open();
        // The first visit's two-step guide.
        View guide = YdTaskTestSupport.awaitDialog(activity, LuckyGuideDialogFragment.class);
        guide.findViewById(R.id.guide_iv).performClick();
        guide.findViewById(R.id.guide_two_iv).performClick();
        await(() -> YdTaskTestSupport.shown(activity, LuckyGuideDialogFragment.class) == null);
        activity.findViewById(R.id.lucky_draw_btn).performClick();
        View dialog = YdTaskTestSupport.awaitDialog(activity, LuckyDialogFragment.class);
        int won = player.luckyCount;
        assertTrue(won == 10 || won == 20 || won == 50);
        assertEquals("看视频翻2倍", ((TextView) dialog.findViewById(R.id.submit_btn)).getText().toString());

        dialog.findViewById(R.id.submit_btn).performClick();
        await(() -> points(activity).equals(String.valueOf(won * 2)));
        assertEquals(won * 2, player.points);
        // The draw is among the channel's notices.
        androidx.recyclerview.widget.RecyclerView notices = activity.findViewById(R.id.lucky_notice_rv);
        await(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() > 0);
    }

    @Test
    public void adOnlyPrizeOpensItsRedPacketAd() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("lucky-ad");
        player.luckyGuideSeen = true;
        player.luckyAdPrizeNext = true;
        LuckyNewYearActivity activity = open();
        activity.findViewById(R.id.lucky_draw_btn).performClick();
        View red = YdTaskTestSupport.awaitDialog(activity, RedPackageAdDialogFragment.class);
        android.view.ViewGroup ad = red.findViewById(R.id.ad_rl);
        await(() -> ad.getChildCount() > 0);
        assertEquals(0, player.points);
    }

    @Test
    public void aFailedVideoKeepsThePrizeSingle() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("lucky-nofill");
        player.luckyGuideSeen = true;
        LuckyNewYearActivity activity = open();
        activity.findViewById(R.id.lucky_draw_btn).performClick();
        View dialog = YdTaskTestSupport.awaitDialog(activity, LuckyDialogFragment.class);
        int won = player.luckyCount;
        TextView button = dialog.findViewById(R.id.submit_btn);
        YdTaskTestSupport.noFill("lucky_video");
        button.performClick();
        await(() -> ShadowToast.showedToast("未拉取到广告"));
        assertEquals(won, player.points);
        await(() -> points(activity).equals(String.valueOf(won)));
        // The button is back with its label, and a second tap, once an ad is there, doubles the prize.
        assertEquals("看视频翻2倍", button.getText().toString());
        assertTrue(button.isEnabled());
        YdTaskTestSupport.fillAgain();
        button.performClick();
        await(() -> points(activity).equals(String.valueOf(won * 2)));
        assertEquals(won * 2, player.points);
    }

    @Test
    public void thePrizesAreOnShowWithTheirPictures() {
        YdTaskTestSupport.player("lucky-show").luckyGuideSeen = true;
        LuckyNewYearActivity activity = open();
        RecyclerView prizes = activity.findViewById(R.id.lucky_reward_exhibition_rv);
        await(() -> prizes.getAdapter().getItemCount() == 5);
        assertEquals("10积分", ((TextView) prizes.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        ImageView picture = prizes.getChildAt(0).findViewById(R.id.pic_iv);
        await(() -> picture.getDrawable() != null);
    }

    @Test
    public void theDaysCheckInPaysOnce() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("lucky-checkin");
        player.luckyGuideSeen = true;
        LuckyNewYearActivity activity = open();
        activity.findViewById(R.id.lucky_check_in_tv).performClick();
        await(() -> points(activity).equals("20"));
        assertEquals(20, player.points);

        activity.findViewById(R.id.lucky_check_in_tv).performClick();
        await(() -> ShadowToast.showedToast("今日已签到"));
        assertEquals(20, player.points);
    }
}
