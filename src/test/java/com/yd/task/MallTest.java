package com.yd.task;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.dialog.LuckyTipDialogFragment;
import com.yd.task.lucky.newyear.module.dialog.RuleDialogFragment;
import com.yd.task.lucky.newyear.module.mall.activity.MallActivity;
import com.yd.task.lucky.newyear.module.mall.activity.MallDetailActivity;
import com.yd.task.lucky.newyear.module.mall.activity.MallListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.YdTaskPaths;

/** The new-year draw's points mall: browse, exchange, records. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void exchangeSpendsThePointsAndShowsTheCode() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("mall-buyer");
        player.points = 300;
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.mall_list_rv);
        await(() -> list.getChildCount() == 2);
        assertEquals("300", text(mall, R.id.mall_coins_tv));

        list.getChildAt(0).performClick();
        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class, next()).setup().get();
        assertEquals("100积分", text(detail, R.id.mall_detail_integral_tv));
        assertEquals("马上兑换", text(detail, R.id.mall_detail_submit_btn));
        detail.findViewById(R.id.mall_detail_submit_btn).performClick();
        View tip = YdTaskTestSupport.awaitDialog(detail, LuckyTipDialogFragment.class);
        assertEquals("该商品消耗100积分", ((TextView) tip.findViewById(R.id.desc_tv)).getText().toString());
        tip.findViewById(R.id.right_btn).performClick();
        // The dialog can't be closed under a pending exchange; the reply frees its left button.
        assertFalse(tip.findViewById(R.id.left_btn).isEnabled());
        TextView desc = tip.findViewById(R.id.desc_tv);
        await(() -> desc.getText().toString().equals("兑换码: EX1000"));
        assertTrue(tip.findViewById(R.id.left_btn).isEnabled());
        assertEquals(200, player.points);

        tip.findViewById(R.id.right_btn).performClick();
        MallListActivity records = Robolectric.buildActivity(MallListActivity.class, next()).setup().get();
        RecyclerView rows = records.findViewById(R.id.mall_list_rv);
        await(() -> rows.getChildCount() == 1);
        assertEquals("话费充值券", ((TextView) rows.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("100积分", ((TextView) rows.getChildAt(0).findViewById(R.id.integral_tv)).getText().toString());

        // The points details list the exchange's spending.
        mall.findViewById(R.id.mall_detail_tv).performClick();
        MallListActivity details = Robolectric.buildActivity(MallListActivity.class, next()).setup().get();
        RecyclerView changes = details.findViewById(R.id.mall_list_rv);
        await(() -> changes.getChildCount() == 1);
        assertEquals("-100", ((TextView) changes.getChildAt(0).findViewById(R.id.reward_tv)).getText().toString());
    }

    @Test
    public void tooFewPointsCannotExchange() {
        YdTaskPaths.Player player = YdTaskTestSupport.player("mall-poor");
        player.points = 50;
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.mall_list_rv);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class, next()).setup().get();
        assertEquals("积分不足", text(detail, R.id.mall_detail_submit_btn));
        assertEquals(false, detail.findViewById(R.id.mall_detail_submit_btn).isEnabled());

        // The exchange rules.
        detail.findViewById(R.id.mall_detail_rule_tv).performClick();
        View rule = YdTaskTestSupport.awaitDialog(detail, RuleDialogFragment.class);
        android.webkit.WebView web = rule.findViewById(R.id.web_v);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        org.junit.Assert.assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("积分"));
    }
}
