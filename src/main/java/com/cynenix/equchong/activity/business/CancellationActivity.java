package com.cynenix.equchong.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.adapter.business.CancellationAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.CancellationBean;
import com.cynenix.equchong.model.callback.mine.CancellationCallBack;
import com.cynenix.equchong.model.impl.MineModeImpl;
import com.cynenix.equchong.model.mode.MineModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The shop's redemption-code (核销) records, ten a page; a code typed in and searched lists the
 * records of that code only (an empty one lists them all).
 */
public class CancellationActivity extends BaseActivity
        implements CancellationCallBack, OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.im_nolist)
    ImageView imNolist;

    private MineModel mineModel;
    private CancellationAdapter adapter;
    private final List<CancellationBean.DataBean.RootBean> records = new ArrayList<>();
    private int page = 0;
    private String code = "";

    public CancellationActivity() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        ButterKnife.bind(this);
        tvTitle.setText("核销记录");
        mineModel = new MineModeImpl();
        adapter = new CancellationAdapter(this, records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        load(0);
    }

    private void load(int page) {
        this.page = page;
        mineModel.findCheckDestroy(page, 10, code, this, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        load(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        load(page + 1);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSearch) {
            code = etCode.getText().toString().trim();
            load(0);
        } else {
            finish();
        }
    }

    @Override
    public void onComment(CancellationBean bean, int status) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<CancellationBean.DataBean.RootBean> found = new ArrayList<>();
        if (status == 1 && bean != null && bean.getData() != null && bean.getData().getRoot() != null) {
            found.addAll(bean.getData().getRoot());
        }
        if (page == 0) {
            records.clear();
        }
        records.addAll(found);
        adapter.setData(records);
        imNolist.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(found.size() == 10);
    }
}
