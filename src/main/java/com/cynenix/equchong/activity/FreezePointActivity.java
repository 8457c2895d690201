package com.cynenix.equchong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.FreezePointNumBean;
import com.cynenix.equchong.util.AppUtils;

import f.f.a.c_2;
import f.f.a.j.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * 冻结糖豆明细: the frozen total and the frozen-bean bills, a page at a time with pull-to-refresh
 * and load-more. Tapping a bill opens its bill page (FreezePointItemActivity, extra "FreezeBean").
 * The total, the list and the paging state are written by FreezePointCallback.
 */
public class FreezePointActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.tv_freeze_point)
    TextView tv_freeze_point;
    @BindView(R.id.rv_freeze_point)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    FreezePointNumBean freezePointNumBean;
    /**
     * Pages count from 0, and each request asks for pageSize rows.
     */
    private int page = 0;
    private int pageSize = 15;
    private String TAG = "detail";
    private BaseRecyclerAdapter<FreezePointNumBean.ListBean> adapter;
    private List<FreezePointNumBean.ListBean> list = new ArrayList<>();

    public FreezePointActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freeze_point);
        ButterKnife.bind(this);
        tvTitle.setText("冻结糖豆明细");
        initView();
    }

    private void initView() {
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FreezePointAdapter(this, list, R.layout.item_freeze_point);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new FreezePointRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new FreezePointLoadMoreListener(this));
        loadFreezeDetails();
    }

    private void loadFreezeDetails() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", page);
        map.put("arg2", pageSize);
        d_2 params = AppUtils.buildSignedParams(map, "/api/frozenBeanDetails");
        c_2.f(Check.getURL() + "/api/frozenBeanDetails").a((Object) TAG).a(params)
                .a(new FreezePointCallback(this, this, ""));
    }

    /** Opens the tapped bill's page. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, FreezePointItemActivity.class);
        intent.putExtra("FreezeBean", adapter.getItem(position));
        startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                BackPressed();
                break;
        }
    }

    static int setPage(FreezePointActivity activity, int i) {
        activity.page = i;
        return i;
    }

    static BaseRecyclerAdapter<FreezePointNumBean.ListBean> getAdapter(FreezePointActivity activity) {
        return activity.adapter;
    }

    /** Keeps the page's bills: the list shown next by refresh (page 0) or appended by loadMore. */
    static List<FreezePointNumBean.ListBean> setList(FreezePointActivity activity, List<FreezePointNumBean.ListBean> list) {
        activity.list.clear();
        if (list != null) {
            activity.list.addAll(list);
        }
        return activity.list;
    }

    static int getPage(FreezePointActivity activity) {
        return activity.page;
    }

    static int incrementPage(FreezePointActivity activity) {
        return ++activity.page;
    }

    static void loadFreezeDetails(FreezePointActivity activity) {
        activity.loadFreezeDetails();
    }

    static List<FreezePointNumBean.ListBean> getList(FreezePointActivity activity) {
        return activity.list;
    }

    static int getPageSize(FreezePointActivity activity) {
        return activity.pageSize;
    }
}
