package com.yd.task.simple.luck.module.history.presenter;

import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;

/**
 * The withdraw button: the host pays out; below one yuan the user is told how far there is to go,
 * otherwise the host's task wall (its wallet) opens.
 */
class HistoryPresenter$2 implements View.OnClickListener {
    final HistoryPresenter presenter;
    final String balance;
    final String money;
    final int rate;

    HistoryPresenter$2(HistoryPresenter presenter, String balance, String money, int rate) {
        this.presenter = presenter;
        this.balance = balance;
        this.money = money;
        this.rate = rate;
    }

    @Override
    public void onClick(View v) {
        if (new BigDecimal(this.money).compareTo(BigDecimal.ONE) < 0) {
            Toast.makeText(HistoryPresenter.getContext(presenter), "满1元可提现，当前约" + this.money + "元", Toast.LENGTH_SHORT).show();
            return;
        }
        com.yd.task.simple.luck.Navigator.getInstance().launchTaskByAction(HistoryPresenter.getContext(presenter));
    }
}
