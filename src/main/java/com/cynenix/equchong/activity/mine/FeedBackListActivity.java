/*
 * Shows the user's submitted feedback as a paged list that can be pulled to refresh, and opens the
 * new-feedback screen from the title bar. The current page lives in the page field and is sent
 * with a fixed page size of 10 on each request. Refresh and resume reset page to 0, while
 * load-more advances it; the response is handled by FeedBackListCallback. Listener classes in the
 * same package forward clicks and refresh events to the public methods here.
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.mine.FeedBackListAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.ActivityUtil;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedBackListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with FeedBackItemClickListener, which reads the tapped entry from it.
     */
    FeedBackListAdapter adapter;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.im_nolist)
    ImageView imNolist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbacklist);
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        initView();
        // initView must run first so the adapter exists; onResume then requests page 0 again right
        // after, so the first launch sends this request more than once.
        initData();
        initListener();
    }

    /**
     * Zero-based page index sent as arg1; after a refresh and two load-mores it is 2.
     */
    int page = 0;

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", page);
        // Page size: each request asks for 10 entries.
        params.put("arg2", 10);
        f.f.a.j.d_2 paramsNet = AppUtils.buildSignedParams(params, "/api/opinion/opinions");
        f.f.a.c_2.f(Check.URL +"/api/opinion/opinions")
                .a(paramsNet)
                .a(new FeedBackListCallback(this,FeedBackListActivity.this,""));

    }

    private void initView() {
        initTitleLayout(tTitleLayout);
        baseTitle.setText("意见反馈");
        baseRightTv.setText("我要反馈");
        adapter = new FeedBackListAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new FeedBackListBackListener(this));
        baseRightTv.setOnClickListener(new FeedBackListRightListener(this));
        adapter.setOnItemClickListener(new FeedBackItemClickListener(this));
        if (refreshLayout != null) {
            // autoRefresh triggers the refresh listener once it is set, which reloads page 0.
            refreshLayout.autoRefresh();
            refreshLayout.setNoMoreData(false);
            // Load-more starts disabled, so onLoadMoreRequested only runs after it is enabled
            // again.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new FeedBackListRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new FeedBackListLoadMoreListener(this));
        }

    }

    public void onRefreshRequested(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = 0;
        initData();
        // The refresh indicator is closed after 2000 ms whatever the request returns.
        refreshLayout.finishRefresh(2000);
    }

    public void onLoadMoreRequested(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page is advanced before the request so the next page is fetched.
        page++;

        initData();
        refreshLayout.finishLoadMore(2000);
    }

    public void onBackClick(View view) {
        finish();

    }

    public void onRightClick(View view) {
        Intent intent = new Intent(this, FeedBackActivity.class);
        // Returning from the new-feedback screen runs onResume, which reloads the list from page
        // 0.
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 0 on every resume shows feedback submitted on the screen opened by
        // onRightClick.
        page = 0;
        initData();
    }
}
