package com.cynenix.equchong.activity.home;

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
import com.cynenix.equchong.adapter.home.CandyBushAdapter;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.StoreShopBean;
import com.cynenix.equchong.model.callback.home.CandybushCallBack;
import com.cynenix.equchong.model.impl.HomeModelmpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The flash sales ("candy bush") of the located city, ten a page, each with its store's city,
 * stock and countdown; a tap opens the goods.
 */
public class CandyBushActivity extends BaseActivity
        implements CandybushCallBack, OnRefreshLoadMoreListener, View.OnClickListener {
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

    private CandyBushAdapter adapter;
    private final List<StoreShopBean.DataBeanX.DataBean> goods = new ArrayList<>();
    private HomeModelmpl homeModel;
    private int page = 0;

    public CandyBushActivity() {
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
        tvTitle.setText("限时秒杀");
        homeModel = new HomeModelmpl();
        adapter = new CandyBushAdapter(this, goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        ivBack.setOnClickListener(this);
        load(0);
    }

    private void load(int page) {
        this.page = page;
        // The city's flash sales (commodity type "0", as the home tab's flash grid).
        homeModel.getMoreFlashCommodity(AppConfig.cityName, "0", page, 10, this, this);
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
    public void onComment(StoreShopBean bean, int status) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<StoreShopBean.DataBeanX.DataBean> found = new ArrayList<>();
        if (status == 1 && bean != null && bean.getData() != null && bean.getData().getData() != null) {
            found.addAll(bean.getData().getData());
        }
        if (page == 0) {
            goods.clear();
        }
        goods.addAll(found);
        adapter.setData(goods);
        imNolist.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(found.size() == 10);
    }
}
