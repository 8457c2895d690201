package com.cynenix.equchong.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.adapter.business.BusinessAdapter;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.MainShopBean;
import com.cynenix.equchong.model.callback.business.BusinessStoreListCallBack;
import com.cynenix.equchong.model.impl.BusinessModeImpl;
import com.cynenix.equchong.model.mode.BusinessModel;
import com.cynenix.equchong.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Searches the located city's stores by name, ten a page (pulling up loads the next page through
 * SearchStoreLoadMoreListener); a tap on a store opens it.
 */
public class SearchStoreActivity extends BaseActivity implements BusinessStoreListCallBack, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_hint)
    EditText edHint;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.im_nolist)
    ImageView imNolist;

    /** The page asked for last (from 0); SearchStoreLoadMoreListener advances it. */
    int page = 0;
    private BusinessModel businessModel;
    private BusinessAdapter adapter;
    private final List<MainShopBean.DataBean.ListBean> stores = new ArrayList<>();

    public SearchStoreActivity() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    /** Opens the search with hint in the search box. */
    public static void start(Context context, String hint) {
        context.startActivity(new Intent(context, SearchStoreActivity.class).putExtra("edHint", hint));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        ButterKnife.bind(this);
        String hint = getIntent().getStringExtra("edHint");
        if (hint != null && !hint.isEmpty()) {
            edHint.setHint(hint);
        }
        businessModel = new BusinessModeImpl();
        adapter = new BusinessAdapter(this, stores);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new SearchStoreLoadMoreListener(this));
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String name = edHint.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showToast("请输入商家名称");
            return;
        }
        page = 0;
        showLoading("", false, false);
        businessModel.getMerchantByName(AppConfig.cityName, name, "" + AppConfig.latitude, "" + AppConfig.longitude,
                page, 10, this, this);
    }

    @Override
    public void onStoreList(MainShopBean business, int position) {
        dismissLoading();
        refreshLayout.finishLoadMore();
        if (position != 1 || business == null || business.getData() == null || business.getData().getList() == null) {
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
        imNolist.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(found.size() == 10);
    }

    static BusinessModel getBusinessModel(SearchStoreActivity activity) {
        return activity.businessModel;
    }
}
