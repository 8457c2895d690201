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
import android.widget.TextView;

import com.cynenix.equchong.activity.DividendActivity;
import com.cynenix.equchong.activity.LoginActivity;
import com.cynenix.equchong.activity.MyApp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.YdPaths;

/** A1-20: the vigour tasks; the video task goes through the YD SDK's reward video. */
@RunWith(RobolectricTestRunner.class)
public class DividendTest {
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

    @Test
    public void answeredQuestionIsDoneForTheDay() {
        DividendActivity screen = Robolectric.buildActivity(DividendActivity.class).setup().get();
        await(() -> "0/1".equals(text(screen, R.id.tv_question_count)));
        click(screen.getWindow().getDecorView(), R.id.ll_question);
        await(() -> "1/1".equals(text(screen, R.id.tv_question_count)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        click(screen.getWindow().getDecorView(), R.id.ll_question);
        assertEquals("今日答题任务已完成", awaitToast());
        assertEquals(Integer.valueOf(1), YdPaths.VIGOUR.get(phone).get("question"));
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
