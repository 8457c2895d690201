package com.cynenix.equchong.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.adapter.business.StateMentListAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.StateMentListBean;
import com.cynenix.equchong.model.callback.mine.StateMentCallBack;
import com.cynenix.equchong.model.impl.MineModeImpl;
import com.cynenix.equchong.model.mode.MineModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The merchant's earnings statement by day, ten days a page; a tap on an entry opens it in
 * StateMentDetailActivity (type "1").
 */
public class StateMentListActivity extends BaseActivity
        implements StateMentCallBack, OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.im_nolist)
    ImageView imNolist;

    private MineModel mineModel;
    private StateMentListAdapter adapter;
    private final List<StateMentListBean.DataBean.ListBean> days = new ArrayList<>();
    private int page = 0;

    public StateMentListActivity() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
        ButterKnife.bind(this);
        tvTitle.setText("收益明细");
        mineModel = new MineModeImpl();
        adapter = new StateMentListAdapter(this, days);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        ivBack.setOnClickListener(this);
        load(0);
    }

    private void load(int page) {
        this.page = page;
        mineModel.profitDetails(page, 10, this, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        load(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        load(page + 1);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onComment(StateMentListBean bean, int status) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<StateMentListBean.DataBean.ListBean> found = new ArrayList<>();
        if (status == 1 && bean != null && bean.getData() != null && bean.getData().getList() != null) {
            found.addAll(bean.getData().getList());
        }
        if (page == 0) {
            days.clear();
        }
        days.addAll(found);
        adapter.setData(days);
        imNolist.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(found.size() == 10);
    }
}
