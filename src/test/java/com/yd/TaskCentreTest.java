package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CalendarContract;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.yd.activity.R;
import com.yd.activity.activity.DealActivity;
import com.yd.activity.activity.DealHistoryActivity;
import com.yd.activity.activity.TopNActivity;
import com.yd.activity.activity.HDWebActivity;
import com.yd.activity.activity.LuckDrawActivity;
import com.yd.activity.activity.MoneyHistoryActivity;
import com.yd.activity.adapter.ExitAdapter;
import com.yd.base.callback.event.TaskIntentBroadcastReceiver;
import com.yd.base.dialog.HDExitDialog;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.HDConfigPoJo;
import com.yd.base.pojo.other.HDPoJo;
import com.yd.base.pojo.other.RemindPoJo;
import com.yd.base.pojo.other.TaskPoJo;
import com.yd.em.EmConfig;
import com.yd.em.video.EmVideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.YdPaths;

/** The task centre's task clicks, its exit dialog, luck draw, growth record and withdraw. */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {

    private static void user(String vuid) {
        AppTestSupport.server();
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = "eq-test";
        config.vuid = vuid;
        HDBaseDataStorage.getInstance().putConfig(config);
        AppTestSupport.enableClicks();
    }

    private static TaskPoJo task(String id, int type, String name, String reward) {
        TaskPoJo poJo = new TaskPoJo();
        poJo.taskId = id;
        poJo.type = type;
        poJo.name = name;
        poJo.description = name + "赚金币";
        poJo.buttonValue = "去完成";
        poJo.reward = reward;
        return poJo;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theExitDialogListsItsTasksWithAnAdAndOpensTheOneTapped() {
        user("eq_101exit");
        DealHistoryActivity host = Robolectric.buildActivity(DealHistoryActivity.class).setup().get();
        HDPoJo hdPoJo = new HDPoJo();
        hdPoJo.exitTaskPoJos = Arrays.asList(task("t9", 9, "幸运抽奖", "50"), task("t12", 12, "猜成语", null));
        HDExitDialog dialog = new HDExitDialog();
        boolean[] exited = {false};
        dialog.setOnExit(() -> exited[0] = true);
        dialog.showDialog(host.getSupportFragmentManager(), "native_gdt", "", hdPoJo);
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        RecyclerView list = root.findViewById(R.id.exit_rv);
        await(() -> list.getChildCount() == 2);
        assertEquals("幸运抽奖", text(list.getChildAt(0), R.id.hd_exit_item_name));
        assertEquals("+50", text(list.getChildAt(0), R.id.hd_exit_item_gold));
        assertEquals("+", text(list.getChildAt(1), R.id.hd_exit_item_gold));
        assertEquals("赚金币", text(root, R.id.btn_check));
        await(() -> "stand-in native ad".equals(text(root, R.id.tv_ad_desc)));

        list.getChildAt(0).findViewById(R.id.hd_exit_item_submit).performClick();
        assertEquals(LuckDrawActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        await(() -> YdPaths.CLICKS.contains("eq_101exit t9@6"));

        root.findViewById(R.id.btn_ignore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exited[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("@!#$%^&*"));
    }

    @Test
    public void theLuckDrawPaysEachTurnUntilTheChancesAreUsed() {
        user("eq_101luck");
        LuckDrawActivity activity = Robolectric.buildActivity(LuckDrawActivity.class).setup().get();
        await(() -> "剩余次数：3".equals(text(activity.getWindow().getDecorView(), R.id.hd_luck_chance_tv)));

        activity.findViewById(R.id.hd_luck_draw_btn).performClick();
        await(() -> "恭喜获得5金币".equals(text(activity.getWindow().getDecorView(), R.id.hd_luck_result_tv)));
        assertEquals(Integer.valueOf(5), YdPaths.TASK_COINS.get("eq_101luck"));
        assertEquals("剩余次数：2", text(activity.getWindow().getDecorView(), R.id.hd_luck_chance_tv));

        for (int turn = 2; turn <= 3; turn++) {
            await(() -> activity.findViewById(R.id.hd_luck_draw_btn).isEnabled());
            activity.findViewById(R.id.hd_luck_draw_btn).performClick();
        }
        await(() -> Integer.valueOf(35).equals(YdPaths.TASK_COINS.get("eq_101luck")));
        await(() -> "剩余次数：0".equals(text(activity.getWindow().getDecorView(), R.id.hd_luck_chance_tv)));
        assertFalse(activity.findViewById(R.id.hd_luck_draw_btn).isEnabled());

        // The growth record lists each turn's coins, newest first.
        MoneyHistoryActivity record = Robolectric.buildActivity(MoneyHistoryActivity.class).setup().get();
        RecyclerView rows = record.findViewById(R.id.hd_money_rv);
        await(() -> rows.getChildCount() == 3);
        assertEquals("幸运抽奖", text(rows.getChildAt(0), R.id.hd_deal_desc));
        assertEquals("+20金币", text(rows.getChildAt(0), R.id.hd_deal_state));
        assertEquals("0.20 元", text(rows.getChildAt(0), R.id.hd_deal_money));
    }

    private static DealActivity openWithdraw(String vuid, int coins) {
        user(vuid);
        YdPaths.TASK_COINS.put(vuid, coins);
        Intent broadcast = new Intent("yd.intent.action.task.deal");
        new TaskIntentBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DealActivity.class.getName(), started.getComponent().getClassName());
        DealActivity activity = Robolectric.buildActivity(DealActivity.class, started).setup().get();
        RecyclerView options = activity.findViewById(R.id.hd_deal_money_rv);
        await(() -> options.getChildCount() == 3);
        return activity;
    }

    @Test
    public void aWithdrawalTakesTheOptionsCoinsAndIsListedInTheDealHistory() {
        DealActivity activity = openWithdraw("eq_101cash", 120);
        View root = activity.getWindow().getDecorView();
        assertEquals("120金币", text(root, R.id.hd_deal_balance_tv));
        RecyclerView options = activity.findViewById(R.id.hd_deal_money_rv);
        assertEquals("0.3元", text(options.getChildAt(0), R.id.hd_draw_money_item_money));
        assertEquals("新人专享", text(options.getChildAt(0), R.id.hd_draw_money_item_tag));
        assertEquals("无门槛", text(options.getChildAt(0), R.id.hd_draw_money_item_desc));
        assertEquals("需连续签到7天", text(options.getChildAt(2), R.id.hd_draw_money_item_desc));

        options.getChildAt(0).performClick();
        AppTestSupport.type(root, R.id.hd_deal_account_et, "13800000000");
        AppTestSupport.type(root, R.id.hd_deal_name_et, "张三");
        ShadowToast.reset();
        AppTestSupport.click(root, R.id.hd_deal_submit_btn);
        assertEquals("提现申请已提交", awaitToast());
        await(() -> Integer.valueOf(90).equals(YdPaths.TASK_COINS.get("eq_101cash")));
        await(() -> "90金币".equals(text(root, R.id.hd_deal_balance_tv)));

        DealHistoryActivity history = Robolectric.buildActivity(DealHistoryActivity.class).setup().get();
        RecyclerView deals = history.findViewById(R.id.hd_deal_rv);
        await(() -> deals.getChildCount() == 1);
        assertEquals("提现到支付宝", text(deals.getChildAt(0), R.id.hd_deal_desc));
    }

    @Test
    public void aWithdrawalIsRefusedWithoutAnOptionOrEnoughCoins() {
        DealActivity activity = openWithdraw("eq_101poor", 50);
        View root = activity.getWindow().getDecorView();
        ShadowToast.reset();
        AppTestSupport.click(root, R.id.hd_deal_submit_btn);
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) activity.findViewById(R.id.hd_deal_money_rv)).getChildAt(1).performClick();
        AppTestSupport.type(root, R.id.hd_deal_account_et, "13800000000");
        AppTestSupport.type(root, R.id.hd_deal_name_et, "李四");
        ShadowToast.reset();
        AppTestSupport.click(root, R.id.hd_deal_submit_btn);
        assertEquals("余额不足", awaitToast());
        assertEquals(Integer.valueOf(50), YdPaths.TASK_COINS.get("eq_101poor"));
    }

    @Test
    public void taskClicksOpenTheirPagesAndAReminderWithoutCalendarAccessAsksForIt() {
        user("eq_101click");
        DealHistoryActivity host = Robolectric.buildActivity(DealHistoryActivity.class).setup().get();
        View button = new View(host);
        ExitAdapter adapter = new ExitAdapter();

        TaskPoJo web = task("t5", 5, "看网页", "10");
        web.url = "http://localhost/page.html";
        adapter.onClickListener(3, web).onClick(button);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(HDWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/page.html", page.getStringExtra("url"));

        // TopN ranks the users by their coins, ten a page; the end of the list asks for more.
        for (int i = 0; i < 11; i++) {
            YdPaths.TASK_COINS.put("eq_101top" + (char) ('a' + i), 900000 - i);
        }
        // The idiom task opens the idiom game with its task id.
        adapter.onClickListener(3, task("t12", 12, "看答案赚钱", "10")).onClick(button);
        assertEquals("t12", shadowOf(host).getNextStartedActivity().getStringExtra("M$DU2eJu9[XV"));
        adapter.onClickListener(3, task("t14", 14, "点石成金", "10")).onClick(button);
        TopNActivity topN = Robolectric.buildActivity(TopNActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView ranks = topN.findViewById(R.id.hd_top_n_rv);
        await(() -> ranks.getAdapter().getItemCount() == 10);
        ranks.measure(0, 0);
        ranks.layout(0, 0, 400, 300);
        assertEquals("eq_101topa", ((TextView) ranks.getChildAt(0).findViewById(R.id.top_n_rank_user)).getText().toString());
        assertEquals("500", ((TextView) ranks.getChildAt(0).findViewById(R.id.top_n_rank_reward)).getText().toString());
        ranks.scrollBy(0, 10000);
        await(() -> ranks.getAdapter().getItemCount() > 10);

        TaskPoJo newsVideo = task("t13", 13, "看视频", "10");
        newsVideo.locationId = "loc1";
        adapter.onClickListener(3, newsVideo).onClick(button);
        Intent feed = shadowOf(host).getNextStartedActivity();
        assertEquals(EmVideoDetailActivity.class.getName(), feed.getComponent().getClassName());
        EmConfig.init(RuntimeEnvironment.getApplication());
        EmVideoDetailActivity videos = Robolectric.buildActivity(EmVideoDetailActivity.class, feed).setup().get();
        LinearLayout entries = videos.findViewById(R.id.hd_feed_list);
        await(() -> entries.getChildCount() == 10);

        TaskPoJo remind = task("t17", 17, "签到提醒", "10");
        remind.remindPoJo = new RemindPoJo();
        remind.remindPoJo.title = "签到提醒";
        remind.remindPoJo.needDays = 3;
        adapter.onClickListener(3, remind).onClick(button);
        assertTrue(Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_CALENDAR));
        assertTrue(button.isEnabled());
        // With calendar access, the reminder is added to the device's calendar and reported.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        shadowOf(host.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 1;
            }

            @Override
            public void close() {
            }
        });
        adapter.onClickListener(3, remind).onClick(button);
        await(() -> YdPaths.REMINDS.contains("eq_101click"));
        await(() -> YdPaths.CLICKS.contains("eq_101click t17@3") && YdPaths.CLICKS.contains("eq_101click t14@3"));
    }
}
