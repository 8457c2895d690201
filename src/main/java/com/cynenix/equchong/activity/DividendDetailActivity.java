/*
 * Shows the paged list of vigour detail entries. onCreate binds the views, reads the login token
 * and calls initView. initView wires the RecyclerView to a DividendDetailAdapter over the items
 * list, starts the refresh layout with RefreshListener and LoadMoreListener, and requests the
 * first page. loadDetailList signs the token, pageIndex and pageSize and hands the reply to
 * DividendDetailCallback. The static accessors let code outside the class read and change
 * pageIndex, the items, the adapter and the last detail bean, which is how the paging state is
 * shared with those helpers.
 */
package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.DivedendDetailBean;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.c_2;
import f.f.a.j.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class DividendDetailActivity extends BaseActivity {
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rv_livessdetail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String token;
    /**
     * Page number sent as arg1. It starts at 0 and changes only through setPageIndex.
     */
    private int pageIndex = 0;
    /**
     * Number of entries asked for per page, sent as arg2.
     */
    private int pageSize = 10;
    private String TAG = "detail";
    private BaseRecyclerAdapter<DivedendDetailBean.ListBean> adapter;
    private DivedendDetailBean detailBean;
    /**
     * The list object handed to the adapter in initView. setItems refills it in place and never
     * replaces it.
     */
    private List<DivedendDetailBean.ListBean> items = new ArrayList<>();

    public DividendDetailActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Each block runs only when its view was bound.
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            adapter = new DividendDetailAdapter(this, items, R.layout.layout_detail_dividend);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Removes the item decoration at index 0. With no earlier decorations, that is the
            // divider added just above.
            recyclerView.removeItemDecorationAt(0);
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        }
        // Requests the first page with the current pageIndex, which is 0 on a fresh screen.
        loadDetailList();
    }

    void loadDetailList() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        Map<String, Object> params = new HashMap<>();
        // token is set in onCreate before initView calls this method. arg1 and arg2 carry the
        // paging, for example page 0 with size 10.
        params.put("arg0", token);
        params.put("arg1", pageIndex);
        params.put("arg2", pageSize);

        d_2 postParams = AppUtils.buildSignedParams(params, "/api/energy/detailList");

        LogUtil2.e("zhzParams", postParams.toString());

        c_2.f(Check.getURL() + "/api/energy/detailList").a((Object) TAG).a(postParams)
                .a(new DividendDetailCallback(this, this, ""));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend_details);
        ButterKnife.bind(this);
        baseTitle.setText("活力值明细");
        // Read before initView, whose loadDetailList sends it as arg0; a missing token gives an
        // empty string.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        adjustTopPadding(rl_top);
        initView();
    }

    static int getPageIndex(DividendDetailActivity activity) {
        return activity.pageIndex;
    }

    static void setPageIndex(DividendDetailActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
    }

    static int getPageSize(DividendDetailActivity activity) {
        return activity.pageSize;
    }

    static BaseRecyclerAdapter<DivedendDetailBean.ListBean> getAdapter(DividendDetailActivity activity) {
        return activity.adapter;
    }

    static List<DivedendDetailBean.ListBean> getItems(DividendDetailActivity activity) {
        return activity.items;
    }

    /** Keeps the page's entries: the list shown next by refresh (index 0) or appended by loadMore. */
    static void setItems(DividendDetailActivity activity, List<DivedendDetailBean.ListBean> items) {
        // A null list leaves the entries empty.
        activity.items.clear();
        if (items != null) {
            activity.items.addAll(items);
        }
    }

    static DivedendDetailBean getDetailBean(DividendDetailActivity activity) {
        return activity.detailBean;
    }

    static void setDetailBean(DividendDetailActivity activity, DivedendDetailBean detailBean) {
        activity.detailBean = detailBean;
    }

    @OnClick({R.id.baseBack})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.baseBack:
                BackPressed();
                break;
        }
    }
}
