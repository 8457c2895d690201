package com.cynenix.equchong.fragment.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseFragment;
import com.cynenix.equchong.adapter.business.BusinessAdapter;
import com.cynenix.equchong.model.MainShopBean;
import com.cynenix.equchong.model.callback.business.BusinessStoreListCallBack;
import com.cynenix.equchong.model.impl.BusinessModeImpl;
import com.cynenix.equchong.model.mode.BusinessModel;
import com.cynenix.equchong.util.SharedPrefsUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The business-circle tab's "nearby merchants" page: the stores of a city nearest first from a
 * point, ten a page; pulling down reloads, pulling up loads the next page, and changeCity moves
 * the page to another city.
 */
public class NewsShopFragment extends BaseFragment implements BusinessStoreListCallBack, OnRefreshLoadMoreListener {
    private String longitude;
    private String latitude;
    private String city;
    private int page;
    private final List<MainShopBean.DataBean.ListBean> stores = new ArrayList<>();
    private BusinessAdapter adapter;
    private BusinessModel model;
    private SmartRefreshLayout refreshLayout;
    private View noList;

    public static NewsShopFragment newInstance(String longitude, String latitude, String city) {
        NewsShopFragment fragment = new NewsShopFragment();
        Bundle args = new Bundle();
        args.putString("longitude", longitude);
        args.putString("latitude", latitude);
        args.putString("city", city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsshop, container, false);
        if (getArguments() != null && city == null) {
            longitude = getArguments().getString("longitude");
            latitude = getArguments().getString("latitude");
            city = getArguments().getString("city");
        }
        model = new BusinessModeImpl();
        adapter = new BusinessAdapter(getContext(), stores);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        noList = view.findViewById(R.id.im_nolist);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
        load(0);
        return view;
    }

    /** Shows the stores of city around (longitude, latitude) from their first page. */
    public void changeCity(String city, String longitude, String latitude) {
        this.city = city;
        this.longitude = longitude;
        this.latitude = latitude;
        if (adapter != null) {
            load(0);
        }
    }

    private void load(int page) {
        this.page = page;
        if (city == null || city.isEmpty()) {
            return;
        }
        // Stores opened from the hot city's list say so.
        adapter.setIsHot(SharedPrefsUtil.getBoolean(getContext(), "isHotCity", false) ? "1" : "0");
        model.getAllMerchant(city, longitude, latitude, page, 10, getActivity(), this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        load(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        load(page + 1);
    }

    @Override
    public void onStoreList(MainShopBean business, int status) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (status != 1 || business.getData() == null || business.getData().getList() == null) {
            if (page > 0) {
                page--;
            }
            return;
        }
        if (page == 0) {
            stores.clear();
        }
        List<MainShopBean.DataBean.ListBean> found = business.getData().getList();
        stores.addAll(found);
        adapter.setData(stores);
        noList.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(found.size() == 10);
    }
}
