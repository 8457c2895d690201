package com.cynenix.equchong;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static com.cynenix.equchong.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cynenix.equchong.activity.DividendActivity;
import com.cynenix.equchong.activity.LoginActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.NewsMenuActivity;
import com.cynenix.equchong.fragment.MyFragment;
import com.yd.task.answer.modules.answer.activity.AnswerActivity;
import com.yd.task.answer.modules.dialog.RedPackageDialogFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.YdPaths;
import server.YdTaskPaths;

/** The vigour tasks; the video task goes through the YD SDK's reward video, the question task through its quiz. */
@RunWith(RobolectricTestRunner.class)
public class DividendTest {
    @Rule
    public final AppTestSupport.Answers answers = new AppTestSupport.Answers();
    private AppServer server;
    private String phone;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppServer.User user = server.users.values().iterator().next();
        phone = user.phone;
        YdPaths.VIGOUR.remove(phone);
        MyApp.sharedPreferences.edit().putString("EQuChongToken", server.newToken(user)).commit();
    }

    private static String text(DividendActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void watchedVideoPaysVigourWithRewardDialog() {
        DividendActivity screen = Robolectric.buildActivity(DividendActivity.class).setup().get();
        await(() -> "0/5".equals(text(screen, R.id.tv_video_count)));
        assertEquals("0", text(screen, R.id.tv_vigour_all));

        click(screen.getWindow().getDecorView(), R.id.ll_video);
        await(() -> "1/5".equals(text(screen, R.id.tv_video_count)) && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("+15 活力值", shadowOf(dialog).getMessage().toString());
        assertEquals("15", text(screen, R.id.tv_vigour_all));
        assertEquals(Integer.valueOf(15), YdPaths.VIGOUR.get(phone).get("total"));
    }

    /** The screen the program opened last of that class (other requests, e.g. permissions, are passed over). */
    private static Intent opened(Class<?> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The question row opens the ad SDK's quiz; closed, the vigour its right answers earned is paid, once a day. */
    @Test
    public void theQuizsRightAnswersPayTheQuestionsVigour() {
        // Animations end at once, so their frames don't run the clock past the quiz's countdown.
        android.animation.ValueAnimator.setDurationScale(0f);
        AppServer.User user = server.users.get(phone);
        NewsMenuActivity menu = MainTabsTest.startMainTabs(server, phone, server.newToken(user)).get();
        ((ViewGroup) menu.findViewById(R.id.tabLL)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = null;
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                mine = f.getView();
            }
        }
        click(mine, R.id.rl_dividend);
        DividendActivity screen = Robolectric.buildActivity(DividendActivity.class, opened(DividendActivity.class)).setup().get();
        await(() -> "0/1".equals(text(screen, R.id.tv_question_count)));

        click(screen.getWindow().getDecorView(), R.id.ll_question);
        ActivityController<AnswerActivity> quiz = Robolectric.buildActivity(AnswerActivity.class, opened(AnswerActivity.class)).setup();
        TextView topic = quiz.get().findViewById(com.yd.task.answer.R.id.answer_topic_tv);
        await(() -> "太阳从哪边升起？".equals(topic.getText().toString()));
        quiz.get().findViewById(1).performClick();
        // The quiz server knows the user by the phone the program handed the SDK.
        await(() -> YdTaskPaths.running.players.get(phone).rightAnswers == 1);
        await(() -> quiz.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RedPackageDialogFragment && ((RedPackageDialogFragment) f).getDialog().isShowing()));
        RedPackageDialogFragment red = (RedPackageDialogFragment) quiz.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RedPackageDialogFragment).findFirst().get();
        red.getDialog().findViewById(com.yd.task.answer.R.id.close_iv).performClick();
        await(() -> "一年有几个季节？".equals(topic.getText().toString()));
        quiz.get().onBackPressed();
        quiz.pause().stop().destroy();

        // One right answer: 10 vigour, and the first vigour's bonus of 5.
        await(() -> "1/1".equals(text(screen, R.id.tv_question_count)));
        assertEquals("15", text(screen, R.id.tv_vigour_all));
        assertEquals(Integer.valueOf(1), YdPaths.VIGOUR.get(phone).get("question"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        click(screen.getWindow().getDecorView(), R.id.ll_question);
        assertEquals("今日答题任务已完成", awaitToast());
    }

    @Test
    public void refusedTokenLogsInAgain() {
        MyApp.sharedPreferences.edit().putString("EQuChongToken", "expired").commit();
        DividendActivity screen = Robolectric.buildActivity(DividendActivity.class).setup().get();
        await(() -> shadowOf(screen).getNextStartedActivity() != null || screen.isFinishing());
        assertTrue(screen.isFinishing());
        assertEquals("", MyApp.sharedPreferences.getString("EQuChongToken", ""));
    }
}
