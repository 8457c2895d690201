package com.yd.task.simple.luck.module.history.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.base.BaseActivity;
import com.yd.task.simple.luck.R;
import com.yd.task.simple.luck.helper.LuckHttpDataStorage;
import com.yd.task.simple.luck.helper.LuckRequestCallback;
import com.yd.task.simple.luck.module.history.adapter.AcceptanceHistoryAdapterAbstract;
import com.yd.task.simple.luck.module.history.pojo.acceptance.AcceptanceHistoryPoJo;
import com.yd.task.simple.luck.module.history.view.AcceptanceHistoryView;

import java.util.List;

/**
 * The prizes taken in the channel, page by page.
 */
public class AcceptanceHistoryActivity extends BaseActivity implements AcceptanceHistoryView {
    private final AcceptanceHistoryAdapterAbstract adapter = new AcceptanceHistoryAdapterAbstract();

    @Override
    protected int getRootLayoutId() {
        return R.layout.luck_acceptance_history;
    }

    @Override
    protected void init() {
        titleTextView().setText("领奖记录");
        listRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        listRecyclerView().setAdapter(adapter);
        LuckHttpDataStorage.getInstance().requestChannelRewardDetail(1, new PageCallback(this));
    }

    @Override
    public RecyclerView listRecyclerView() {
        return findViewById(R.id.luck_acceptance_rv);
    }

    @Override
    public TextView titleTextView() {
        return findViewById(R.id.luck_acceptance_title_tv);
    }

    @Override
    public TextView tipsTextView() {
        return findViewById(R.id.luck_acceptance_tips_tv);
    }

    static final class PageCallback extends LuckRequestCallback<List<AcceptanceHistoryPoJo>> {
        private final AcceptanceHistoryActivity activity;

        PageCallback(AcceptanceHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onRequestSuccess(List<AcceptanceHistoryPoJo> list, String msg) {
            activity.adapter.addAllData(list);
        }

        @Override
        protected void onRequestFailure(int resultCode, String msg) {
            activity.tipsTextView().setText(msg);
        }

        @Override
        protected void onRequestNoData(int resultCode, String msg) {
            activity.tipsTextView().setText("暂无记录");
        }
    }
}
