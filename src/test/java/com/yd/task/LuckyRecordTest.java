package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.callback.event.TaskIntentBroadcastReceiver;
import com.yd.base.dialog.TipDialogFragment;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.main.activity.LuckyNewYearActivity;
import com.yd.task.lucky.newyear.module.order.activity.OrderActivity;
import com.yd.task.lucky.newyear.module.record.activity.RecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.YdTaskPaths;

/** The new-year draw's records; a won product's delivery address, a debris exchange. */
@RunWith(RobolectricTestRunner.class)
public class LuckyRecordTest {
    private org.robolectric.android.controller.ActivityController<LuckyNewYearActivity> main;

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    /** Draws once from the task centre's broadcast, then opens the records from the draw's screen. */
    private RecordActivity drawThenRecords() {
        Intent broadcast = new Intent("yd.intent.action.task_lucky_new_year_main");
        broadcast.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        new TaskIntentBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        main = Robolectric.buildActivity(LuckyNewYearActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        YdTaskPaths.Player player = YdTaskPaths.running.players.get(currentVuid);
        int before = player.luckyRecords.size();
        main.get().findViewById(R.id.lucky_draw_btn).performClick();
        await(() -> player.luckyRecords.size() == before + 1);
        main.get().findViewById(R.id.lucky_record_tv).performClick();
        return Robolectric.buildActivity(RecordActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    private String currentVuid;

    private YdTaskPaths.Player player(String vuid) {
        currentVuid = vuid;
        YdTaskPaths.Player player = YdTaskTestSupport.player(vuid);
        player.luckyGuideSeen = true;
        return player;
    }

    private static TextView firstStatus(RecordActivity records) {
        RecyclerView list = (RecyclerView) records.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(R.id.record_status_tv);
    }

    /** Taps the product's "填写收货信息" and opens the order screen it starts. */
    private static OrderActivity order(RecordActivity records) {
        TextView status = firstStatus(records);
        assertEquals("填写收货信息 ＞", status.getText().toString());
        ((View) status.getParent()).performClick();
        Intent intent = shadowOf(records).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    /**
     * The region picker, which opens by itself once the regions are there; the draw's own dialog
     * may open after it.
     */
    private static Dialog awaitPicker() {
        Dialog[] picker = new Dialog[1];
        await(() -> (picker[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.getWindow().getDecorView().findViewWithTag("submit") != null)
                .reduce((a, b) -> b).orElse(null)) != null);
        return picker[0];
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void fill(OrderActivity order, String name, String phone, String street) {
        View root = order.getWindow().getDecorView();
        type(root, R.id.order_name_et, name);
        type(root, R.id.order_phone_et, phone);
        type(root, R.id.order_address_et, street);
        order.findViewById(R.id.order_submit_btn).performClick();
    }

    @Test
    public void wonProductIsSentToThePickedAddress() {
        YdTaskPaths.Player player = player("lucky-order");
        player.luckyProductNext = true;
        OrderActivity order = order(drawThenRecords());
        await(() -> ((TextView) order.findViewById(R.id.order_title_tv)).getText().toString().startsWith("恭喜你抽中新年礼包，"));
        android.widget.NumberPicker city = (android.widget.NumberPicker) awaitPicker().getWindow().getDecorView().findViewWithTag("options2");
        city.setValue(1);
        awaitPicker().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("广东省深圳市南山区", ((EditText) order.findViewById(R.id.order_city_et)).getText().toString());
        ShadowToast.reset();
        fill(order, "张三", "13800138000", "科技园1号");
        await(() -> ShadowToast.showedToast("领取成功，注意查收"));
        assertTrue(order.isFinishing());
        assertEquals(1, player.luckyRecords.get(0).get("status").getAsInt());
        assertEquals("广东省深圳市南山区 科技园1号", player.luckyRecords.get(0).get("address").getAsString());

        // The next product's form is filled from the last order, its regions from the kept list.
        player.luckyProductNext = true;
        main.pause().stop().destroy();
        RecordActivity records = drawThenRecords();
        RecyclerView list = (RecyclerView) records.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        OrderActivity second = Robolectric.buildActivity(OrderActivity.class, shadowOf(records).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("张三", ((EditText) second.findViewById(R.id.order_name_et)).getText().toString());
        assertEquals("广东省深圳市南山区", ((EditText) second.findViewById(R.id.order_city_et)).getText().toString());
        awaitPicker();
    }

    @Test
    public void anIncompleteFormIsRefusedAndNothingIsSent() {
        YdTaskPaths.Player player = player("lucky-order-refused");
        player.luckyProductNext = true;
        OrderActivity order = order(drawThenRecords());
        awaitPicker().dismiss();
        fill(order, "", "13800138000", "科技园1号");
        assertTrue(shows(YdTaskTestSupport.awaitDialog(order, TipDialogFragment.class), "名字不能为空~"));
        YdTaskTestSupport.shown(order, TipDialogFragment.class).dismiss();
        await(() -> YdTaskTestSupport.shown(order, TipDialogFragment.class) == null);
        // No region yet: the warning's button opens the picker again.
        fill(order, "张三", "13800138000", "科技园1号");
        View tip = YdTaskTestSupport.awaitDialog(order, TipDialogFragment.class);
        assertTrue(shows(tip, "请选择地址～"));
        ShadowDialog.reset();
        tip.findViewById(com.yd.base.R.id.tip_submit_btn).performClick();
        awaitPicker().getWindow().getDecorView().findViewWithTag("submit").performClick();
        await(() -> YdTaskTestSupport.shown(order, TipDialogFragment.class) == null);
        fill(order, "张三", "1380013", "科技园1号");
        assertTrue(shows(YdTaskTestSupport.awaitDialog(order, TipDialogFragment.class), "请检查电话号码～"));
        assertEquals(0, player.luckyRecords.get(0).get("status").getAsInt());
    }

    @Test
    public void collectedDebrisIsExchangedOnce() {
        YdTaskPaths.Player player = player("lucky-debris");
        player.luckyDebrisNext = true;
        RecordActivity records = drawThenRecords();
        TextView status = firstStatus(records);
        assertEquals("去兑换 ＞", status.getText().toString());
        ShadowToast.reset();
        ((View) status.getParent()).performClick();
        await(() -> ShadowToast.showedToast("兑换成功，获得100积分"));
        assertEquals(100, player.points);
        await(() -> "已兑换".equals(firstStatus(records).getText().toString()));
        assertEquals(-1, player.luckyRecords.get(0).get("status").getAsInt());
    }
}
