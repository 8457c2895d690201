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
import com.cynenix.equchong.model.PromoterShopBean;
import com.cynenix.equchong.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 推广店铺: the shops that the promoter brought in, paged (page from 0, 10 a page). */
public class PromoterShopActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    int page = 0;
    int pageSize = 10;
    /** The last page that arrived (PromoterShopCallback hands it to the adapter). */
    List<PromoterShopBean.MerchantInfoListBean> list = new ArrayList<>();
    BaseRecyclerAdapter<PromoterShopBean.MerchantInfoListBean> promoterAdapter;
    PromoterShopBean promoterShopBean;
    private String TAG = "PromoterShop";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promoter_list);
        ButterKnife.bind(this);
        tvTitle.setText("推广店铺");
        promoterAdapter = new PromoterShopAdapter(list, R.layout.item_promoter_shop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(promoterAdapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadShops();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        loadShops();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadShops();
    }

    /** /api/promoter/merchantList: arg0 token, arg1 page, arg2 pageSize. */
    private void loadShops() {
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", page);
        params.put("arg2", pageSize);
        f.f.a.j.d_2 signedParams = AppUtils.buildSignedParams(params, "/api/promoter/merchantList");
        f.f.a.c_2.f(Check.getURL() + "/api/promoter/merchantList").a((Object) TAG)
                .a(signedParams).a(new PromoterShopCallback(this, this, ""));
    }

    void addShopList(List<PromoterShopBean.MerchantInfoListBean> shops) {
        list = shops == null ? new ArrayList<PromoterShopBean.MerchantInfoListBean>() : shops;
    }

    @OnClick(R.id.iv_back)
    void ViewClick(View view) {
        finish();
    }
}
