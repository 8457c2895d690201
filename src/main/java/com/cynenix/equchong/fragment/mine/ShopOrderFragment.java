package com.cynenix.equchong.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.mine.ShopOrderAdapter;
import com.cynenix.equchong.base.BaseLazyFragment;
import com.cynenix.equchong.model.ShopOrderBean;
import com.cynenix.equchong.model.callback.mine.OrderListBack;
import com.cynenix.equchong.model.impl.ShopModeImpl;
import com.cynenix.equchong.model.mode.ShopModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * One status page of the shop's orders (mode "all" or an order type), ten a page; a row's tap
 * opens the order. Each return to the page loads it again, so a shipped order moves on.
 */
public class ShopOrderFragment extends BaseLazyFragment implements OrderListBack {
    String mode = "all";
    ShopOrderAdapter adapter;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ImageView imNolist;
    int page = 0;
    final ShopModel shopModel = new ShopModeImpl();

    public static ShopOrderFragment newInstance(String mode) {
        ShopOrderFragment fragment = new ShopOrderFragment();
        Bundle data = new Bundle();
        data.putString("mode", mode);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        if (getArguments() != null) {
            mode = getArguments().getString("mode", "all");
        }
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        imNolist = rootView.findViewById(R.id.im_nolist);
        adapter = new ShopOrderAdapter(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new ShopOrderItemListener(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new ShopOrderRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ShopOrderRefreshListener(this));
    }

    @Override
    protected void loadData() {
        shopModel.getMerchantsOrder(mode, page, 10, getActivity(), this);
    }

    private boolean shown;

    /** The first showing loads the page (BaseLazyFragment); each return loads it again. */
    @Override
    public void onResume() {
        super.onResume();
        if (shown) {
            page = 0;
            loadData();
        }
        shown = true;
    }

    /** A page of orders: page 0 replaces the list, a later one adds to it. */
    @Override
    public void onComment(ShopOrderBean shopOrderBean, int position) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (position != 1 || shopOrderBean == null || getView() == null) {
            return;
        }
        if (page == 0) {
            adapter.setData(shopOrderBean.getList());
        } else {
            adapter.addData(shopOrderBean.getList());
        }
        boolean empty = adapter.getItemCount() == 0;
        imNolist.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        refreshLayout.setEnableLoadMore(shopOrderBean.getList() != null && shopOrderBean.getList().size() >= 10);
    }
}
