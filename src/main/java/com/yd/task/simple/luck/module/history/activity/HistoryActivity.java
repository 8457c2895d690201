package com.yd.task.simple.luck.module.history.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.base.BaseActivity;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.module.history.presenter.HistoryPresenter;
import com.yd.task.simple.luck.module.history.view.HistoryView;

/**
 * The user's gold: today's, all-time and current coins, their worth, the prizes won and withdraw.
 */
public class HistoryActivity extends BaseActivity implements HistoryView {
    private final HistoryPresenter presenter = new HistoryPresenter();
    private boolean started;

    @Override
    protected int getRootLayoutId() {
        return R.layout.luck_history;
    }

    @Override
    protected void init() {
        presenter.attach(this, this);
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init has fetched already; later returns fetch again.
        if (started) {
            presenter.onResume();
        }
        started = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public Button withdrawalButton() {
        return findViewById(R.id.luck_history_withdrawal_btn);
    }

    @Override
    public RecyclerView detailRecyclerView() {
        return findViewById(R.id.luck_history_detail_rv);
    }

    @Override
    public TextView detailDescTextView() {
        return findViewById(R.id.luck_history_detail_desc_tv);
    }

    @Override
    public TextView todayGoldTextView() {
        return findViewById(R.id.luck_history_today_tv);
    }

    @Override
    public TextView totalGoldTextView() {
        return findViewById(R.id.luck_history_total_tv);
    }

    @Override
    public TextView conversionTextView() {
        return findViewById(R.id.luck_history_conversion_tv);
    }

    @Override
    public TextView currentGoldTextView() {
        return findViewById(R.id.luck_history_current_tv);
    }

    @Override
    public TextView moneyTextView() {
        return findViewById(R.id.luck_history_money_tv);
    }
}
