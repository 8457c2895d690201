package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.yd.activity.R;
import com.yd.activity.activity.LuckDrawActivity;
import com.yd.activity.adapter.task.ListTaskAdapter;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.HDConfigPoJo;
import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.other.TaskPoJo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import server.YdPaths;

/** The task centre's task list: a video task paid after its video (not when its ad fails), a sign-in row claimed once its countdown ends. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    private static RecyclerView list(String vuid, TaskPoJo... tasks) {
        AppTestSupport.server();
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = "eq-test";
        config.vuid = vuid;
        HDBaseDataStorage.getInstance().putConfig(config);
        AppTestSupport.enableClicks();
        LuckDrawActivity host = Robolectric.buildActivity(LuckDrawActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        ListTaskAdapter adapter = new ListTaskAdapter();
        list.setAdapter(adapter);
        host.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setData(new ArrayList<>(Arrays.asList(tasks)));
        await(() -> list.getChildCount() == tasks.length);
        return list;
    }

    private static TaskPoJo task(String id, int type, String name, String reward) {
        TaskPoJo poJo = new TaskPoJo();
        poJo.taskId = id;
        poJo.type = type;
        poJo.name = name;
        poJo.description = name;
        poJo.buttonValue = "去完成";
        poJo.reward = reward;
        return poJo;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aVideoTaskIsPaidOnceItsVideoWasWatched() {
        TaskPoJo video = task("watch-video", 2, "看视频", "50");
        video.isShowCompletions = true;
        video.maxCompletionNum = 5;
        video.adPoJo = new AdPoJo();
        video.adPoJo.videoMedia = "video_gdt";
        RecyclerView list = list("eq_101listvideo", video);
        View row = list.getChildAt(0);
        assertEquals("+50", text(row, R.id.hd_task_list_gold));
        assertEquals("(0/5)", text(row, R.id.hd_task_list_limit));

        row.findViewById(R.id.hd_task_list_go).performClick();
        await(() -> Integer.valueOf(50).equals(YdPaths.TASK_COINS.get("eq_101listvideo")));
        await(() -> YdPaths.CLICKS.contains("eq_101listvideo watch-video@1"));
    }

    @Test
    public void aVideoTaskWhoseAdFailsClosesItsLoadingAndPaysNothing() {
        TaskPoJo video = task("watch-video", 2, "看视频", "50");
        video.adPoJo = new AdPoJo();
        video.adPoJo.videoMedia = "empty";
        RecyclerView list = list("eq_101listnoad", video);
        LuckDrawActivity host = (LuckDrawActivity) list.getContext();

        list.getChildAt(0).findViewById(R.id.hd_task_list_go).performClick();
        assertTrue(host.isProgressBarShowing());
        await(() -> !host.isProgressBarShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(YdPaths.TASK_COINS.get("eq_101listnoad"));
    }

    @Test
    public void aSignInRowIsClaimedOnceItsCountdownEnded() {
        TaskPoJo signIn = task("sign-in", 1, "每日签到", "20");
        signIn.isSignIn = true;
        RecyclerView list = list("eq_101listsign", signIn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View row = list.getChildAt(0);
        assertEquals("立即领取", text(row, R.id.hd_task_list_go));

        row.performClick();
        await(() -> Integer.valueOf(20).equals(YdPaths.TASK_COINS.get("eq_101listsign")));
        await(() -> row.getVisibility() == View.GONE);

        // A second claim the same day is refused: the row stays to be tapped again.
        RecyclerView again = list("eq_101listsign", signIn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View refused = again.getChildAt(0);
        refused.performClick();
        assertFalse(refused.isEnabled());
        await(refused::isEnabled);
        assertEquals(View.VISIBLE, refused.getVisibility());
        assertEquals(Integer.valueOf(20), YdPaths.TASK_COINS.get("eq_101listsign"));
    }
}
