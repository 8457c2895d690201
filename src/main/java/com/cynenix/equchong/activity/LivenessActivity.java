/*
 * Shows a paged list of activity-detail rows with a summary line, loading pages of 15 rows from
 * "/api/beanDetails". initView wires the list and the pull-to-refresh layout, then issues the
 * first request, and LivenessDetailCallback handles each response. Because pageNo, pageSize,
 * activityList and adapter are private, the callback reaches them through the static accessors
 * below. A page-1 response refreshes the adapter, and later pages are appended to it.
 */
package com.cynenix.equchong.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.cynenix.equchong.model.DetailBeans;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class LivenessActivity extends BaseActivity {
    String token;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_livessdetail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_livenessdetail)
    BrandTextView tvLivenessDetail;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    int resultNum;
    /**
     * Sent as arg1. It starts at 1, which the callback treats as a refresh rather than a
     * load-more.
     */
    private int pageNo = 1;
    /**
     * Sent as arg2. It is also the threshold: a page with fewer than 15 rows ends loading with no
     * more data.
     */
    private int pageSize = 15;
    /**
     * The single list object given to the adapter at construction. setActivityList clears and
     * refills it in place instead of reassigning it.
     */
    private List<DetailBeans.ActivityListBean> activityList = new ArrayList();
    BaseRecyclerAdapter<DetailBeans.ActivityListBean> adapter;
    private String TAG = "detail";

    public LivenessActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @SuppressLint({"WrongConstant"})
    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (this.recyclerView != null) {
            this.recyclerView.setNestedScrollingEnabled(false);
            // 1 is the same vertical orientation that createItemDecoration passes as
            // DividerItemDecoration.VERTICAL.
            this.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
            this.adapter = new PointsDetailAdapter(this, this.activityList, R.layout.detail_layout);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.recyclerView.removeItemDecorationAt(0);
            this.recyclerView.setAdapter(this.adapter);
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.autoRefresh();
            // Load-more waits for the user to pull up and is not triggered automatically at the
            // list end.
            this.refreshLayout.setEnableAutoLoadMore(false);
            this.refreshLayout.setOnRefreshListener(new LivenessRefreshListener(this));
            this.refreshLayout.setOnLoadMoreListener(new LivenessLoadMoreListener(this));
        }
        loadBeanDetails();
    }

    private void loadBeanDetails() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map map = new HashMap();
        // The token is read from preferences for each request, and "" is sent when none is stored.
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", this.pageNo);
        map.put("arg2", this.pageSize);
        map.put("arg3", 1);
        // The parameters are built from both the map and the endpoint path, and the same path is
        // appended to the base URL below.
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(map, "/api/beanDetails");
        // The chain is given TAG, the built params and a callback. The callback receives this
        // activity twice: once as the LivenessActivity whose fields it updates, and once as the
        // Activity its base class takes.
        f.f.a.c_2.f(Check.getURL() + "/api/beanDetails").a((Object) this.TAG).a(params)
                .a(new LivenessDetailCallback(this, this, ""));
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // setContentView must come before ButterKnife.bind so the @BindView ids resolve, and
        // binding must come before initView, which uses recyclerView and refreshLayout.
        super.onCreate(bundle);
        setContentView(R.layout.livenessactivity);
        ButterKnife.bind(this);
        this.token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        this.tvTitle.setText("活跃度明细");
        initView();
    }

    /**
     * Returns the value it stored, e.g. setPageNo(activity, 1) stores and returns 1.
     */
    static int setPageNo(LivenessActivity activity, int i) {
        activity.pageNo = i;
        return i;
    }

    static BaseRecyclerAdapter getAdapter(LivenessActivity activity) {
        return activity.adapter;
    }

    /** Keeps the page's rows: the list shown next by refresh (page 1) or appended by loadMore. */
    static List setActivityList(LivenessActivity activity, List list) {
        // A null list leaves the rows empty, so the callback's size test sees 0 and stops further
        // loading. The same list instance is returned every time.
        activity.activityList.clear();
        if (list != null) {
            activity.activityList.addAll(list);
        }
        return activity.activityList;
    }

    static int getPageNo(LivenessActivity activity) {
        return activity.pageNo;
    }

    static int incrementPageNo(LivenessActivity activity) {
        // Pre-increment returns the new value: a pageNo of 1 becomes 2, and 2 is returned.
        return ++activity.pageNo;
    }

    static void loadBeanDetails(LivenessActivity activity) {
        activity.loadBeanDetails();
    }

    static List getActivityList(LivenessActivity activity) {
        return activity.activityList;
    }

    static int getPageSize(LivenessActivity activity) {
        return activity.pageSize;
    }

    @OnClick({R.id.iv_back})
    void ViewClick(View view) {
        // Only iv_back is bound to this handler, so no other id reaches a case.
        switch (view.getId()) {
            case R.id.iv_back:
                BackPressed();
                break;
        }
    }

    /**
     * Builds a vertical divider. If drawableId resolves to no drawable, the decoration keeps its
     * default divider.
     */
    public RecyclerView.ItemDecoration createItemDecoration(Context context, @DrawableRes int drawableId) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        return decoration;
    }
}
