/*
 * Shows the user's sub-accounts in a paged list and lets the user open the add screen or delete an
 * entry. Each load sends the stored token, pageIndex and pageSize, signed for the list path, and
 * SubAccountListCallback receives the reply. Refresh sets pageIndex back to 0 and load-more
 * advances it by one. Deleting starts in dealSub, whose confirm button gets a
 * SubAccountDeleteListener for the entry. deleteSub sends the token and the entry's id signed for
 * the delete path, with SubAccountEditCallback handling the reply.
 */
package com.cynenix.equchong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.SubAccountBean;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子账号管理页面
 */
public class SubAccountActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    BrandTextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_subaccount)
    RecyclerView rv_subaccount;

    BaseRecyclerAdapter adapter;
    /**
     * The list object handed to SubAccountAdapter in setupList; it is created once with the
     * activity.
     */
    private List<SubAccountBean.ListBean> subAccountList = new ArrayList<>();
    private String token;
    /**
     * Sent as arg1. Refresh sets it to 0 and each load-more adds one, so after two load-mores the
     * next request carries 2 with a page size of 15.
     */
    int pageIndex = 0; // 从0开始
    int pageSize = 15; // 每页显示数量

    private static final String ENCODED_STRINGS = "~L2FwaS9zdWIvYWNjb3VudC91bmJpbmQ=~YXJnMA==~YXJnMQ==~";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subaccount);
        ButterKnife.bind(this);
        // initView must run before setupList, because setupList starts loading and every request
        // sends the token that initView reads.
        initView();
        setupList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        tv_title.setText("子账号管理");
        // Read from shared preferences under "EQuChongToken"; if nothing was stored it is the
        // empty string, and that is what gets sent as arg0.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void setupList() {
        if (rv_subaccount != null) {
            rv_subaccount.setNestedScrollingEnabled(false);
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            rv_subaccount.addItemDecoration(decoration);
            // The adapter gets this activity, the shared list and the row layout
            // subaccount_layout.
            adapter = new SubAccountAdapter(this, subAccountList, R.layout.subaccount_layout);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_subaccount.setLayoutManager(layoutManager);
            rv_subaccount.removeItemDecorationAt(0);
            rv_subaccount.setAdapter(adapter);
        }

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setNoMoreData(false);
            // Both anonymous listeners repeat onRefresh and onLoadMore below: refresh returns to
            // page 0, and load-more moves on by one page.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageIndex = 0;
                    loadSubAccounts();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    pageIndex++;
                    loadSubAccounts();
                }
            });
        }

        loadSubAccounts();
    }

    @OnClick({R.id.btn_back, R.id.btn_add_account})
    void clickView(View view) {
        // Back closes the screen, and the add button opens AddSubAccountActivity on top of it.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add_account:
                Intent intent = new Intent(this, AddSubAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadSubAccounts();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        loadSubAccounts();
    }

    /**
     * Packs token, page index and page size as arg0 to arg2. The same path string is both signed
     * and appended to Check.getURL(), so the two must stay equal.
     */
    private void loadSubAccounts() {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("arg0", token);
        dataMap.put("arg1", pageIndex);
        dataMap.put("arg2", pageSize);
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(dataMap, "/api/sub/account/list");

        f.f.a.c_2.f(Check.getURL() + "/api/sub/account/list").a(params)
                .a(new SubAccountListCallback(this, this, ""));
    }

    private void showError(final String message) {
        Toast.makeText(SubAccountActivity.this, "接口请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * A null or empty message falls back to the generic failure text, so a toast always appears.
     */
    void showMessage(final String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(SubAccountActivity.this, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(SubAccountActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** Asks before deleting a sub-account; on yes the server removes it and the list reloads. */
    void dealSub(SubAccountBean.ListBean data) {
        new android.app.AlertDialog.Builder(this)
                .setMessage("确定删除子账号 " + data.getName() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new SubAccountDeleteListener(this, data))
                .show();
    }

    /**
     * Only the token and the entry's id are sent; this method does not change subAccountList
     * itself.
     */
    void deleteSub(SubAccountBean.ListBean data) {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("arg0", token);
        dataMap.put("arg1", data.getId());
        f.f.a.j.d_2 params = AppUtils.buildSignedParams(dataMap, "/api/sub/account/delete");
        f.f.a.c_2.f(Check.getURL() + "/api/sub/account/delete").a(params)
                .a(new SubAccountEditCallback(this, ""));
    }
}
