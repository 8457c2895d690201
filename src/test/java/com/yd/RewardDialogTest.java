package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.yd.activity.R;
import com.yd.activity.activity.BaseCustomActivity;
import com.yd.activity.activity.DealHistoryActivity;
import com.yd.base.dialog.HDRewardDialogFragment;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.pojo.HDConfigPoJo;
import com.yd.base.pojo.sign.EventSuccessPoJo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.YdPaths;

/** The task centre's "去兑换" dialog exchanges coins for vouchers; the deal history lists them. */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {

    /** A task-centre screen (the home that opens the dialog is not in the first commit). */
    public static class Host extends BaseCustomActivity {
        @Override
        protected int getRootLayoutId() {
            return R.layout.yd_base_error;
        }

        @Override
        protected void init() {
        }
    }

    private static View openExchange(String vuid, int coins) {
        AppTestSupport.server();
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = "eq-test";
        config.vuid = vuid;
        HDBaseDataStorage.getInstance().putConfig(config);
        YdPaths.TASK_COINS.put(vuid, coins);
        HDDataStorage.getInstance().putBalance(coins);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Bundle exchange = new Bundle();
        exchange.putSerializable("P)bemE}Z^.g3x};4", new EventSuccessPoJo());
        HDRewardDialogFragment dialog = new HDRewardDialogFragment();
        dialog.showDialog(host.getSupportFragmentManager(), exchange);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceBuysWholeVouchersAndTheIncentive() {
        View dialog = openExchange("eq_101voucher", 250);
        dialog.findViewById(R.id.reward_submit_btn).performClick();

        await(() -> text(dialog, R.id.reward_tip_tv).equals("恭喜获得兑换激励 10 成功兑换 2 张元代金券"));
        assertEquals("60", text(dialog, R.id.reward_balance_tv));
        assertEquals("≈0.60元", text(dialog, R.id.reward_money_tv));
        assertEquals("去使用", text(dialog, R.id.reward_submit_btn));
        assertEquals(Integer.valueOf(60), YdPaths.TASK_COINS.get("eq_101voucher"));
        assertEquals(Integer.valueOf(2), YdPaths.VOUCHERS.get("eq_101voucher"));
        assertEquals(60, HDDataStorage.getInstance().getBalance());
    }

    @Test
    public void tooSmallABalanceIsRefusedWithTheServersText() {
        ShadowToast.reset();
        View dialog = openExchange("eq_101short", 80);
        dialog.findViewById(R.id.reward_submit_btn).performClick();

        await(() -> ShadowToast.showedToast("余额不足，满100可兑换"));
        assertEquals(Integer.valueOf(80), YdPaths.TASK_COINS.get("eq_101short"));
        assertEquals(null, YdPaths.VOUCHERS.get("eq_101short"));
        assertFalse(dialog.findViewById(R.id.reward_ll).isShown());
    }

    @Test
    public void exchangedVouchersAreListedInTheDealHistory() {
        View dialog = openExchange("eq_101history", 200);
        dialog.findViewById(R.id.reward_submit_btn).performClick();
        await(() -> Integer.valueOf(2).equals(YdPaths.VOUCHERS.get("eq_101history")));

        DealHistoryActivity history = Robolectric.buildActivity(DealHistoryActivity.class).setup().get();
        RecyclerView vouchers = history.findViewById(R.id.hd_voucher_rv);
        await(() -> vouchers.getChildCount() == 2);
        assertEquals("1.00 元", text(vouchers.getChildAt(0), R.id.hd_discount_price));
        assertEquals("元代金券", text(vouchers.getChildAt(0), R.id.hd_discount_name));
        await(() -> history.findViewById(R.id.hd_deal_empty_tv).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.hd_deal_rv)).getChildCount());
    }

    @Test
    public void aUserWithoutVouchersSeesTheEmptyHint() {
        openExchange("eq_101novoucher", 0);
        DealHistoryActivity history = Robolectric.buildActivity(DealHistoryActivity.class).setup().get();
        await(() -> history.findViewById(R.id.hd_voucher_empty_tv).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.hd_voucher_rv)).getChildCount());
    }
}
