package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.util.SdkLauncher;
import com.yd.activity.activity.HDTaskActivity;
import com.yd.base.dialog.TipDialogFragment;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.task.idiom.R;
import com.yd.task.idiom.activity.IdiomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.YdPaths;
import server.YdTaskPaths;

/** The idiom game as the task centre's "猜成语" row opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class IdiomTest {

    /** The task centre as the host opens it (its task_main broadcast); the idiom row's button is tapped. */
    private static Intent tapTheIdiomRow() {
        Application app = RuntimeEnvironment.getApplication();
        SdkLauncher.launchTask(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        HDTaskActivity centre = Robolectric.buildActivity(HDTaskActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView home = centre.findViewById(com.yd.activity.R.id.hd_task_rv);
        await(() -> home.findViewById(com.yd.activity.R.id.hd_task_list_go) != null);
        assertEquals("猜成语", ((TextView) home.findViewById(com.yd.activity.R.id.hd_task_list_title)).getText().toString());
        home.findViewById(com.yd.activity.R.id.hd_task_list_go).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private static IdiomActivity open(Intent intent) {
        return Robolectric.buildActivity(IdiomActivity.class, intent).setup().get();
    }

    private static String cells(IdiomActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i)).getText());
        }
        return text.toString();
    }

    private static void press(IdiomActivity activity, String key) {
        RecyclerView panel = activity.findViewById(R.id.panel_rv);
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (((TextView) panel.getChildAt(i)).getText().toString().equals(key)) {
                panel.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void rightIdiomIsReportedAndTheNextOneShows() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("idiom-right");
        IdiomActivity activity = open(tapTheIdiomRow());
        await(() -> cells(activity, R.id.demo_rv).equals("一？两得"));

        press(activity, "举");
        View tip = YdTaskTestSupport.awaitDialog(activity, TipDialogFragment.class);
        assertEquals("恭喜答对", ((TextView) tip.findViewById(com.yd.base.R.id.tip_desc_tv)).getText().toString());
        await(() -> cells(activity, R.id.demo_rv).equals("画蛇添？"));
        await(() -> Integer.valueOf(20).equals(YdPaths.TASK_COINS.get("idiom-right")));
        assertEquals("今日累计答对 1 次", ((TextView) activity.findViewById(R.id.idiom_head_tv)).getText().toString());
    }

    @Test
    public void unreachableServerIsToldAndNoIdiomShows() {
        YdTaskTestSupport.player("idiom-offline");
        Intent game = tapTheIdiomRow();
        HDBaseDataStorage.getInstance().putDomain("http://127.0.0.1:1");
        try {
            IdiomActivity activity = open(game);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("", cells(activity, R.id.panel_rv));
        } finally {
            HDBaseDataStorage.getInstance().putDomain(System.getProperty("equchong.server"));
        }
    }

    @Test
    public void wrongIdiomShowsTheAnswerAfterTheVideo() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("idiom-wrong");
        IdiomActivity activity = open(tapTheIdiomRow());
        await(() -> cells(activity, R.id.panel_rv).equals("举石鸟箭"));

        press(activity, "石");
        View tip = YdTaskTestSupport.awaitDialog(activity, TipDialogFragment.class);
        TextView button = tip.findViewById(com.yd.base.R.id.tip_submit_btn);
        assertEquals("获取正确答案", button.getText().toString());
        button.performClick();
        TextView desc = tip.findViewById(com.yd.base.R.id.tip_desc_tv);
        await(() -> desc.getText().toString().equals("正确答案：举"));
        assertEquals(0, player.idiomRight);
        assertEquals(null, YdPaths.TASK_COINS.get("idiom-wrong"));
    }
}
