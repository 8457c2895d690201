package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.module.history.activity.AcceptanceHistoryActivity;
import com.yd.task.simple.luck.module.history.activity.HistoryActivity;
import com.yd.task.simple.luck.module.home.activity.LuckHomeActivity;
import com.yd.task.simple.luck.module.rule.activity.RuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import server.YdTaskPaths;

/** The luck home's links: the host's task wall, gold and withdraw, prizes taken, rules. */
@RunWith(RobolectricTestRunner.class)
public class LuckRecordsTest {

    private static Intent next() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        return application.getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeLinksOpenTheTaskWallGoldPrizesAndRules() throws InterruptedException {
        YdTaskPaths.Player player = YdTaskTestSupport.player("luck-records");
        player.luckTipsSeen = true;
        player.luckBonus = 0.5f;
        player.luckAwards.add(0.5f);
        YdTaskPaths.running.luckWins.add("luck-records 抽中 0.5 元");
        LuckHomeActivity home = Robolectric.buildActivity(LuckHomeActivity.class).setup().get();
        await(() -> text(home, R.id.title_tv).equals("我的奖金"));

        home.findViewById(R.id.task_iv).performClick();
        assertEquals("yd.intent.action.task_main", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

        Thread.sleep(1100);
        home.findViewById(R.id.record_iv).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next()).setup().get();
        await(() -> text(history, R.id.luck_history_current_tv).equals("500"));
        assertEquals("约 0.50 元", text(history, R.id.luck_history_money_tv));
        history.findViewById(R.id.luck_history_withdrawal_btn).performClick();
        assertEquals("满1元可提现，当前约0.50元", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100);
        home.findViewById(R.id.notice_rl).performClick();
        AcceptanceHistoryActivity prizes = Robolectric.buildActivity(AcceptanceHistoryActivity.class, next()).setup().get();
        RecyclerView list = prizes.findViewById(R.id.luck_acceptance_rv);
        await(() -> list.getAdapter().getItemCount() > 0);

        Thread.sleep(1100);
        home.findViewById(R.id.rule_iv).performClick();
        RuleActivity rules = Robolectric.buildActivity(RuleActivity.class, next()).setup().get();
        WebView web = rules.findViewById(R.id.luck_rule_wv);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("提现"));
    }
}
