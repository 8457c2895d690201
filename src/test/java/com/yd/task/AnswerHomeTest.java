package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.answer.R;
import com.yd.task.answer.modules.answer.activity.AnswerActivity;
import com.yd.task.answer.modules.history.activity.AnswerHistoryActivity;
import com.yd.task.answer.modules.main.activity.AnswerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.YdTaskPaths;

/** The quiz home (totals, accuracy), the way into the quiz, and the history. */
@RunWith(RobolectricTestRunner.class)
public class AnswerHomeTest {

    private static String text(AnswerMainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeCountsAnAnswerGivenInTheQuizAndListsItInTheHistory() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("quiz-home");
        ActivityController<AnswerMainActivity> controller = Robolectric.buildActivity(AnswerMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnswerMainActivity.class).putExtra("M$DU2eJu9[XV", "quiz-task")).setup();
        AnswerMainActivity home = controller.get();
        await(() -> text(home, R.id.answer_main_title_tv).equals("答题赚金币"));
        assertEquals("0", text(home, R.id.answer_main_correct_tv));
        assertEquals("0%", text(home, R.id.answer_main_accuracy_tv));

        home.findViewById(R.id.answer_main_submit_iv).performClick();
        Intent quizIntent = shadowOf(home).getNextStartedActivity();
        assertEquals("quiz-task", quizIntent.getStringExtra("M$DU2eJu9[XV"));
        ActivityController<AnswerActivity> quiz = Robolectric.buildActivity(AnswerActivity.class, quizIntent).setup();
        await(() -> ((TextView) quiz.get().findViewById(R.id.answer_topic_tv)).getText().toString().equals("太阳从哪边升起？"));
        quiz.get().findViewById(1).performClick();
        await(() -> player.answered == 1);
        quiz.pause().stop().destroy();

        // Back on the home, the right answer counts.
        controller.pause().resume();
        await(() -> text(home, R.id.answer_main_accuracy_tv).equals("100%"));
        assertEquals("1", text(home, R.id.answer_main_correct_tv));
        home.findViewById(R.id.answer_main_history_iv).performClick();
        AnswerHistoryActivity history = Robolectric.buildActivity(AnswerHistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.answer_history_rv);
        await(() -> list.getChildCount() == 1);
        assertEquals("太阳从哪边升起？", ((TextView) list.getChildAt(0).findViewById(R.id.answer_history_question_tv)).getText().toString());
        assertEquals("东边", ((TextView) list.getChildAt(0).findViewById(R.id.answer_history_answer_tv)).getText().toString());
        assertEquals("答对", ((TextView) list.getChildAt(0).findViewById(R.id.answer_history_result_tv)).getText().toString());
    }
}
