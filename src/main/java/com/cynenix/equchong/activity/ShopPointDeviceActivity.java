/*
 * Lists a merchant's profit details page by page. onCreate binds the views, registers this
 * activity as the refresh and load-more listener, and asks for page 0 straight away. Every request
 * goes through loadProfitDetails, which signs the token, page index and page size for the
 * profitDetails endpoint and hands the reply to ProfitDetailsCallback. pageIndex is shared between
 * the listener callbacks and the request, so each callback sets it before calling
 * loadProfitDetails.
 */
package com.cynenix.equchong.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Profit detail list that implements the refresh and load-more callbacks: a refresh asks for the
 * first page again, a load-more for the next one.
 */
public class ShopPointDeviceActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private static final String ENCODED_STRING = "VGVhbQ==~5pWw5o2u5Yqg6L29~";

    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private String token;

    private Context context;

    /**
     * Set to 0 by onRefresh and raised by one in onLoadMore; loadProfitDetails sends its current
     * value.
     */
    private int pageIndex = 0;
    /**
     * Number of rows asked for per request; every page request sends the same size.
     */
    private int pageSize = 10;

    public ShopPointDeviceActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppoint_device);
        ButterKnife.bind(this);
        initView();
        // The first load runs after initView, so the listener is already registered and pageIndex
        // is still 0.
        loadProfitDetails();
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tvTitle.setText("收益明细");
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        context = this;
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    private void loadProfitDetails() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        // The token is read straight from preferences, so a token saved after onCreate is still
        // used by later pages.
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The page to fetch (from 0) and its size.
        params.put("arg1", pageIndex);
        params.put("arg2", pageSize);
        // The path passed for signing is the same one appended to the URL; change both together.
        f.f.a.j.d_2 requestParams = AppUtils.buildSignedParams(params, "/api/merchant/profitDetails");
        f.f.a.k.f_2 request = f.f.a.c_2.f(Check.getURL() + "/api/merchant/profitDetails").a(requestParams);
        request.a(new ProfitDetailsCallback(this, this, "正在获取糖豆明细"));
    }


    @OnClick(R.id.iv_back)
    void ViewClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
        }

    }

    /**
     * Same call as onRefresh, for the page after the last one asked for.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the call sends the new value. For example, with page 0
        // loaded, the first load-more asks for page 1 and the next for page 2.
        pageIndex++;
        loadProfitDetails();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before loading, so a refresh starts again from page 0 however far load-more has
        // gone.
        pageIndex = 0;
        loadProfitDetails();

    }
}
