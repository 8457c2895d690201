package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static com.cynenix.equchong.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.callback.event.TaskIntentBroadcastReceiver;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.dialog.LuckyDialogFragment;
import com.yd.task.lucky.module.dialog.LuckyTipDialogFragment;
import com.yd.task.lucky.module.dialog.RedPackageAdDialogFragment;
import com.yd.task.lucky.module.mall.activity.MallActivity;
import com.yd.task.lucky.module.mall.activity.MallDetailActivity;
import com.yd.task.lucky.module.main.activity.LuckyActivity;
import com.yd.task.lucky.module.order.activity.OrderActivity;
import com.yd.task.lucky.module.record.activity.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.YdTaskPaths;

/** The first lucky draw, opened by the task centre's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class LuckyTest {

    private static LuckyActivity open(String vuid) {
        Intent broadcast = new Intent("yd.intent.action.task_lucky_main");
        broadcast.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        new TaskIntentBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LuckyActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LuckyActivity.class, started).setup().get();
    }

    @Test
    public void thePrizesAreOnShowWithTheirPictures() {
        YdTaskTestSupport.player("lucky-v1-show").luckyGuideSeen = true;
        LuckyActivity activity = open("lucky-v1-show");
        RecyclerView prizes = activity.findViewById(R.id.lucky_reward_exhibition_rv);
        await(() -> prizes.getAdapter().getItemCount() == 5);
        assertEquals("10积分", ((TextView) prizes.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        ImageView picture = prizes.getChildAt(0).findViewById(R.id.pic_iv);
        await(() -> picture.getDrawable() != null);
    }

    @Test
    public void drawShowsThePrizeAndItsPoints() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("lucky-v1-draw");
        player.luckyGuideSeen = true;
        LuckyActivity activity = open("lucky-v1-draw");
        activity.findViewById(R.id.lucky_draw_btn).performClick();
        View dialog = YdTaskTestSupport.awaitDialog(activity, LuckyDialogFragment.class);
        int won = player.luckyCount;
        assertTrue(won == 10 || won == 20 || won == 50);
        dialog.findViewById(R.id.submit_btn).performClick();
        await(() -> YdTaskTestSupport.shown(activity, LuckyDialogFragment.class) == null);
        await(() -> ((TextView) activity.findViewById(R.id.lucky_points_tv)).getText().toString().equals(String.valueOf(player.points)));
        assertEquals(won, player.points);
    }

    @Test
    public void wonProductIsSentFromTheRecords() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("lucky-v1-order");
        player.luckyGuideSeen = true;
        player.luckyProductNext = true;
        LuckyActivity activity = open("lucky-v1-order");
        activity.findViewById(R.id.lucky_draw_btn).performClick();
        await(() -> player.luckyRecords.size() == 1);
        activity.findViewById(R.id.lucky_record_tv).performClick();
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) records.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> list.getChildCount() > 0);
        assertEquals("填写收货信息 ＞", ((TextView) list.getChildAt(0).findViewById(R.id.record_status_tv)).getText().toString());
        list.getChildAt(0).performClick();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, shadowOf(records).getNextStartedActivityForResult().intent).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit") != null);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        View root = order.getWindow().getDecorView();
        type(root, R.id.order_name_et, "李四");
        type(root, R.id.order_phone_et, "13900139000");
        type(root, R.id.order_address_et, "人民路2号");
        ShadowToast.reset();
        order.findViewById(R.id.order_submit_btn).performClick();
        await(() -> player.luckyRecords.get(0).get("status").getAsInt() == 1);
        assertEquals("广东省广州市天河区 人民路2号", player.luckyRecords.get(0).get("address").getAsString());
    }

    @Test
    public void mallExchangeSpendsThePoints() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("lucky-v1-mall");
        player.luckyGuideSeen = true;
        player.points = 300;
        LuckyActivity activity = open("lucky-v1-mall");
        activity.findViewById(R.id.lucky_mall_tv).performClick();
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = mall.findViewById(R.id.mall_list_rv);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) detail.findViewById(R.id.mall_detail_integral_tv)).getText().toString().equals("100积分"));
        detail.findViewById(R.id.mall_detail_submit_btn).performClick();
        View tip = YdTaskTestSupport.awaitDialog(detail, LuckyTipDialogFragment.class);
        assertEquals("该商品消耗100积分", ((TextView) tip.findViewById(R.id.desc_tv)).getText().toString());
        tip.findViewById(R.id.right_btn).performClick();
        // The dialog can't be closed under a pending exchange.
        assertFalse(tip.findViewById(R.id.left_btn).isEnabled());
        await(() -> player.points == 200);
        assertEquals("EX1000", player.exchanges.get(0)[1]);
    }

    @Test
    public void adOnlyPrizeShowsItsRedPacketAdUnderThePrizeName() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("lucky-v1-ad");
        player.luckyGuideSeen = true;
        player.luckyAdPrizeNext = true;
        LuckyActivity activity = open("lucky-v1-ad");
        activity.findViewById(R.id.lucky_draw_btn).performClick();
        View dialog = YdTaskTestSupport.awaitDialog(activity, LuckyDialogFragment.class);
        assertEquals("现金红包", ((TextView) dialog.findViewById(R.id.lucky_dialog_title_tv)).getText().toString());
        View red = YdTaskTestSupport.awaitDialog(activity, RedPackageAdDialogFragment.class);
        android.view.ViewGroup ad = red.findViewById(R.id.ad_rl);
        await(() -> ad.getChildCount() > 0);
        assertEquals(0, player.points);
    }
}
