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
import com.cynenix.equchong.adapter.business.MineOrderAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.MineOrderBean;
import com.cynenix.equchong.model.callback.mine.MineCollectionDelCallBack;
import com.cynenix.equchong.model.callback.mine.MineOrderCallBack;
import com.cynenix.equchong.model.impl.MineModeImpl;
import com.cynenix.equchong.model.mode.MineModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * My orders, ten a page, by state tab (all, to use, to ship, shipped, done); a tap opens the
 * order's detail, the store name the store, "view logistics" the express tracking page, and
 * "confirm receipt" completes a shipped order.
 */
public class MineOrderActivity extends BaseActivity
        implements MineOrderCallBack, MineCollectionDelCallBack, OnRefreshLoadMoreListener, View.OnClickListener {
    /** The order state of each tab ("" all, then orderType 0, 3, 4, 5). */
    private static final String[] MODES = {"", "0", "3", "4", "5"};

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.im_nolist)
    ImageView imNolist;

    private MineModel mineModel;
    private MineOrderAdapter adapter;
    private final List<MineOrderBean.DataBean.ListBean> orders = new ArrayList<>();
    private String mode = "";
    private int page = 0;

    public MineOrderActivity() {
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
        setContentView(R.layout.activity_mine_orders);
        ButterKnife.bind(this);
        tvTitle.setText("我的订单");
        mineModel = new MineModeImpl();
        adapter = new MineOrderAdapter(this, orders)
                .setActionListener(position -> mineModel.expressreceive(orders.get(position).getOrderId(), this, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new MineOrderTabListener(this));
        ivBack.setOnClickListener(this);
        load(0);
    }

    /** Shows the orders of tab position from their first page. */
    void selectMode(int position) {
        mode = MODES[position];
        adapter.setStatus(mode);
        load(0);
    }

    private void load(int page) {
        this.page = page;
        mineModel.getMyOrder(mode, page, 10, this, this);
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

    /** The reply of a confirmed receipt: the orders are shown again. */
    @Override
    public void onCommentdel(int status) {
        if (status == 1) {
            load(0);
        }
    }

    @Override
    public void onComment(MineOrderBean bean, int status) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<MineOrderBean.DataBean.ListBean> found = new ArrayList<>();
        if (status == 1 && bean != null && bean.getData() != null && bean.getData().getList() != null) {
            found.addAll(bean.getData().getList());
        }
        if (page == 0) {
            orders.clear();
        }
        orders.addAll(found);
        adapter.setData(orders);
        imNolist.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(found.size() == 10);
    }
}
