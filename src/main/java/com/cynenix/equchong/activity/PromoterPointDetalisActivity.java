package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.PromoterPointAllBean;
import com.cynenix.equchong.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 推广收益明细: the promoter's earnings and deductions, paged (page from 0, 15 a page). */
public class PromoterPointDetalisActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<PromoterPointAllBean.RootBean> adapter;
    /** The last page that arrived (PromoterPointDetailCallback hands it to the adapter). */
    private List<PromoterPointAllBean.RootBean> allList = new ArrayList<>();
    private int page = 0;
    private final int pageSize = 15;
    /** 0: the first page (refresh), 1: a further page (load more). */
    private int loadType = 0;
    private String TAG = "PromoterPoint";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promoter_list);
        ButterKnife.bind(this);
        tvTitle.setText("收益明细");
        adapter = new PromoterPointDetailAdapter(this, allList, R.layout.item_promoter_point);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadDetails();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        loadType = 0;
        loadDetails();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadType = 1;
        loadDetails();
    }

    /** /api/promoter/profitDetails: arg0 token, arg1 page, arg2 pageSize. */
    private void loadDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", page);
        params.put("arg2", pageSize);
        f.f.a.j.d_2 signedParams = AppUtils.buildSignedParams(params, "/api/promoter/profitDetails");
        f.f.a.c_2.f(Check.getURL() + "/api/promoter/profitDetails").a((Object) TAG)
                .a(signedParams).a(new PromoterPointDetailCallback(this, this, ""));
    }

    static BaseRecyclerAdapter<PromoterPointAllBean.RootBean> getAdapter(PromoterPointDetalisActivity activity) {
        return activity.adapter;
    }

    int getLoadType() {
        return loadType;
    }

    BaseRecyclerAdapter<PromoterPointAllBean.RootBean> getRecyclerViewAdapter() {
        return adapter;
    }

    List<PromoterPointAllBean.RootBean> getAllList() {
        return allList;
    }

    /** A full page holds this many rows; a shorter one is the last. */
    int getTotalCount() {
        return pageSize;
    }

    void addPointToList(List<PromoterPointAllBean.RootBean> root) {
        allList = root == null ? new ArrayList<PromoterPointAllBean.RootBean>() : root;
    }

    @OnClick(R.id.iv_back)
    void ViewClick(View view) {
        finish();
    }
}
