/*
 * Lists records fetched from the preoderList path, page by page, in a RecyclerView with
 * pull-to-refresh and manual load-more. pageNo is the shared cursor: onRefresh resets it to 0 and
 * onLoadMore advances it by one, and both then call initData, which puts the token, page number
 * and a page size of 10 into a map, builds signed parameters for that path and passes them with a
 * ProChangeListCallback to c_2. onCreate runs initView, initData and initListeners in that order.
 */
package com.cynenix.equchong.activity.business;

import android.content.Context;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.business.ProChangeListAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ProChangeListBean;
import com.cynenix.equchong.util.AppUtils;

import f.f.a.c_2;
import f.f.a.j.d_2;

import java.util.ArrayList;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ProChangeListActivity extends BaseActivity
{

    private static final String STRING_TABLE = "Y29udGVudA==~b3JkZXJJZA==~dHlwZQ==~";
    ProChangeListAdapter adapter;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.im_nolist)
    ImageView imNolist;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    ProChangeListBean listBean;
    /**
     * Zero-based page index sent as arg1; only the constructor, onRefresh and onLoadMore set it.
     */
    int pageNo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;

    public ProChangeListActivity()
    {
        pageNo = 0;
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private void initData()
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        HashMap hashmap = new HashMap();
        // The token comes from shared preferences and is an empty string when none is stored.
        hashmap.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        hashmap.put("arg1", Integer.valueOf(pageNo));
        // Page size is fixed at 10 and the page is pageNo, so after two load-mores from a refresh
        // the request asks for page 2 with 10 rows.
        hashmap.put("arg2", Integer.valueOf(10));
        d_2 requestparams = AppUtils.buildSignedParams(hashmap, "/api/promoter/preoderList");
        c_2.f((new StringBuilder()).append(Check.URL).append("/api/promoter/preoderList").toString()).c("cacheKey").a(requestparams).a(new ProChangeListCallback(this, this, ""));
    }

    private void initView()
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("\u6211\u5151\u6362\u7684");
        // The adapter starts on an empty list and is set on the RecyclerView before any data call
        // in onCreate.
        adapter = new ProChangeListAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListeners()
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ivBack.setOnClickListener(new ProChangeBackListener(this));
        // The refresh layout is configured only when it was bound; otherwise no refresh or
        // load-more listener is attached.
        if(refreshLayout != null)
        {
            refreshLayout.autoRefresh();
            // Auto load-more is off, so further pages come only when the user pulls up.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setOnRefreshListener(new ProChangeRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new ProChangeLoadMoreListener(this));
        }
    }

    // Opens the records; the screen reads none of the three values.
    public static void start(Context context, String s, String s1, String s2)
    {
        context.startActivity(new Intent(context, ProChangeListActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(bundle);
        setContentView(R.layout.activity_prochangelist);
        ButterKnife.bind(this);
        initView();
        // initData runs once here, before initListeners sets up the refresh layout.
        initData();
        initListeners();
    }

    public void onLoadMore(RefreshLayout layout)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Moves to the next page before the call, so the request carries the new index.
        pageNo++;
        initData();
    }

    public void onRefresh(RefreshLayout layout)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // A refresh starts again from page 0.
        pageNo = 0;
        initData();
    }

    public void onBackClick(View view)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        finish();
    }

}
