package com.yd.task.simple.luck.module.history.presenter;

import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;

/**
 * The withdraw button: the host pays out; below one yuan the user is told how far there is to go,
 * otherwise the host's task wall (its wallet) opens.
 */
class HistoryPresenter$2 implements View.OnClickListener {
    final HistoryPresenter this$0;
    final String val$balance;
    final String val$money;
    final int val$rate;

    HistoryPresenter$2(HistoryPresenter this$0, String balance, String money, int rate) {
        this.this$0 = this$0;
        this.val$balance = balance;
        this.val$money = money;
        this.val$rate = rate;
    }

    @Override
    public void onClick(View v) {
        if (new BigDecimal(val$money).compareTo(BigDecimal.ONE) < 0) {
            Toast.makeText(HistoryPresenter.getContext(this$0), "满1元可提现，当前约" + val$money + "元", Toast.LENGTH_SHORT).show();
            return;
        }
        com.yd.task.simple.luck.Navigator.getInstance().launchTaskByAction(HistoryPresenter.getContext(this$0));
    }
}
