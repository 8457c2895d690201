package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.callback.event.TaskIntentBroadcastReceiver;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.module.dialog.LuckDialogFragment;
import com.yd.task.simple.luck.module.home.activity.LuckHomeActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.YdTaskPaths;

/** The luck wheel, opened by the task centre's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class LuckTest {

    @After
    public void adsFillAgain() {
        YdTaskTestSupport.fillAgain();
    }

    private static LuckHomeActivity openByBroadcast() {
        Intent broadcast = new Intent("yd.intent.action.task_luck_main");
        broadcast.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's receiver takes the action; it is handed the broadcast as the system would.
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(broadcast, 0).size());
        new TaskIntentBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LuckHomeActivity.class.getName(), started.getComponent().getClassName());
        LuckHomeActivity activity = Robolectric.buildActivity(LuckHomeActivity.class, started).setup().get();
        await(() -> text(activity, R.id.title_tv).equals("我的奖金"));
        return activity;
    }

    private static String text(LuckHomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(View view) throws InterruptedException {
        // The home drops taps within a second of the last one.
        Thread.sleep(1100);
        view.performClick();
    }

    private static View taskButton(LuckHomeActivity activity) {
        RecyclerView tasks = activity.findViewById(R.id.task_rv);
        await(() -> tasks.getChildCount() == 1);
        return tasks.getChildAt(0).findViewById(R.id.luck_task_submit_btn);
    }

    @Test
    public void taskVideoGivesASpinWhichWinsAListedPrize() throws InterruptedException {
        YdTaskPaths.Player player = YdTaskTestSupport.player("luck-spin");
        LuckHomeActivity activity = openByBroadcast();
        View tips = YdTaskTestSupport.awaitDialog(activity, LuckDialogFragment.class);
        tips.findViewById(R.id.luck_dialog_submit_btn).performClick();

        taskButton(activity).performClick();
        await(() -> text(activity, R.id.draw_count_tv).equals("剩余次数：1"));
        assertEquals(1, player.luckTaskDone);

        tap(activity.findViewById(R.id.dial_submit_btn));
        await(() -> player.luckAwards.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        float award = player.luckAwards.get(0);
        assertTrue(award == 0.1f || award == 0.5f || award == 1f || award == 0.2f);
        await(() -> text(activity, R.id.draw_count_tv).equals("剩余次数：0"));
        assertEquals(award, HDBaseDataStorage.getInstance().getBonus(), 0.001f);
        assertTrue(activity.findViewById(R.id.dial_submit_btn).isEnabled());

        // No spin left: the server refuses and the button works again.
        tap(activity.findViewById(R.id.dial_submit_btn));
        await(() -> activity.findViewById(R.id.dial_submit_btn).isEnabled());
        assertEquals(1, player.luckAwards.size());

        // The wheel's own video gives one more spin.
        View more = activity.findViewById(R.id.draw_get_count_btn);
        assertTrue(more.isEnabled());
        tap(more);
        await(() -> text(activity, R.id.draw_count_tv).equals("剩余次数：1"));
        assertEquals(1, player.luckVideos);
    }

    @Test
    public void aFailedVideoGivesNoSpin() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("luck-nofill");
        player.luckTipsSeen = true;
        LuckHomeActivity activity = openByBroadcast();
        YdTaskTestSupport.noFill("luck_task_video");

        taskButton(activity).performClick();
        await(() -> "视频加载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, player.luckTaskDone);
        assertEquals("剩余次数：0", text(activity, R.id.draw_count_tv));
    }
}
