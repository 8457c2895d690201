package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.yd.base.dialog.TipDialogFragment;
import com.yd.task.answer.R;
import com.yd.task.answer.helper.AnswerDataStorage;
import com.yd.task.answer.pojo.AnswerCallbackPoJo;
import com.yd.task.answer.modules.answer.activity.AnswerActivity;
import com.yd.task.answer.modules.dialog.RedPackageDialogFragment;
import com.yd.task.answer.modules.dialog.RemindDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.YdTaskPaths;

/** The timed quiz as the task centre opens it (task id extra). */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {

    private static AnswerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class);
        intent.putExtra("M$DU2eJu9[XV", "quiz-task");
        return Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
    }

    private static String topic(AnswerActivity activity) {
        return ((TextView) activity.findViewById(R.id.answer_topic_tv)).getText().toString();
    }

    @Test
    public void rightAnswerOpensTheRedPacketWhoseVideoPaysCoins() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("quiz-right");
        AnswerActivity activity = open();
        await(() -> topic(activity).equals("太阳从哪边升起？"));

        activity.findViewById(1).performClick();
        View red = YdTaskTestSupport.awaitDialog(activity, RedPackageDialogFragment.class);
        await(() -> player.rightAnswers == 1);
        red.findViewById(R.id.red_package_iv).performClick();

        await(() -> topic(activity).equals("一年有几个季节？"));
        assertEquals(50, player.coins);
    }

    @Test
    public void closingTheQuizGivesTheHostItsTotals() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("quiz-totals");
        AnswerCallbackPoJo[] totals = new AnswerCallbackPoJo[1];
        AnswerDataStorage.getInstance().setOnResultListener(data -> totals[0] = data);
        player.answered = 1;
        player.rightAnswers = 1;
        org.robolectric.android.controller.ActivityController<AnswerActivity> controller =
                Robolectric.buildActivity(AnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                        .putExtra("M$DU2eJu9[XV", "quiz-task")).setup();
        await(() -> topic(controller.get()).equals("一年有几个季节？"));
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        await(() -> totals[0] != null);
        assertEquals(1, totals[0].getNumber());
        assertEquals(1, totals[0].getSingleNumber());
        assertEquals(10, totals[0].getVitalityNumber());
    }

    @Test
    public void wrongAnswerShowsTheRightOneThenTheQuizEnds() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("quiz-wrong");
        player.answered = 1;
        AnswerActivity activity = open();
        await(() -> topic(activity).equals("一年有几个季节？"));

        activity.findViewById(2).performClick();
        View remind = YdTaskTestSupport.awaitDialog(activity, RemindDialogFragment.class);
        remind.findViewById(R.id.submit_btn).performClick();
        View tip = YdTaskTestSupport.awaitDialog(activity, TipDialogFragment.class);
        assertEquals("四个", ((TextView) tip.findViewById(com.yd.base.R.id.tip_desc_tv)).getText().toString());
        tip.findViewById(com.yd.base.R.id.tip_submit_btn).performClick();

        View red = YdTaskTestSupport.awaitDialog(activity, RedPackageDialogFragment.class);
        await(() -> player.answered == 2);
        assertEquals(0, player.rightAnswers);
        red.findViewById(R.id.close_iv).performClick();

        View end = YdTaskTestSupport.awaitDialog(activity, TipDialogFragment.class);
        assertTrue(((TextView) end.findViewById(com.yd.base.R.id.tip_title_tv)).getText().toString().startsWith("今日答题已完成"));
        end.findViewById(com.yd.base.R.id.tip_submit_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, player.coins);
    }

    @Test
    public void anOptionTappedAfterTheTimeRanOutIsNotAnsweredAgain() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("quiz-late");
        AnswerActivity activity = open();
        await(() -> topic(activity).equals("太阳从哪边升起？"));

        // The countdown runs out: the question counts as wrong and the red packet shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        View red = YdTaskTestSupport.awaitDialog(activity, RedPackageDialogFragment.class);
        await(() -> player.answered == 1);
        activity.findViewById(1).performClick();
        red.findViewById(R.id.close_iv).performClick();
        await(() -> topic(activity).equals("一年有几个季节？"));

        // The next answer shows its red packet 2 s after its tap, after a late tap's would have.
        activity.findViewById(3).performClick();
        await(() -> player.answered == 2 && YdTaskTestSupport.shown(activity, RedPackageDialogFragment.class) != null);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RedPackageDialogFragment).count());
        assertEquals(1, player.rightAnswers);
    }
}
