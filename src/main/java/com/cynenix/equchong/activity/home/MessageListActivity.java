package com.cynenix.equchong.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.adapter.home.MessageListAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.MessageListBean;
import com.cynenix.equchong.model.callback.home.MessageListCallBack;
import com.cynenix.equchong.model.impl.HomeModelmpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The logistics messages, ten a page; a long press asks to delete one (MessageDeleteListener), the
 * store name opens the store, "view logistics" the express tracking page.
 */
public class MessageListActivity extends BaseActivity
        implements MessageListCallBack, OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.im_nolist)
    ImageView imNolist;

    MessageListAdapter messageAdapter;
    private final List<MessageListBean.DataBean.ListBean> messages = new ArrayList<>();
    private HomeModelmpl homeModel;
    private int page = 0;

    public MessageListActivity() {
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
        setContentView(R.layout.activity_list_page);
        ButterKnife.bind(this);
        tvTitle.setText("物流消息");
        homeModel = new HomeModelmpl();
        messageAdapter = new MessageListAdapter(this, messages);
        messageAdapter.setOnPositionClickListener(new MessageDeleteListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        ivBack.setOnClickListener(this);
        load(0);
    }

    private void load(int page) {
        this.page = page;
        homeModel.getNotice(page, 10, this, this);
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
        finish();
    }

    @Override
    public void onBanner(MessageListBean bean, int status) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<MessageListBean.DataBean.ListBean> found = new ArrayList<>();
        if (status == 1 && bean != null && bean.getData() != null && bean.getData().getList() != null) {
            found.addAll(bean.getData().getList());
        }
        if (page == 0) {
            messages.clear();
        }
        messages.addAll(found);
        messageAdapter.setData(messages);
        showEmpty();
        refreshLayout.setEnableLoadMore(found.size() == 10);
    }

    /** The message at position was deleted on the server: it leaves the list. */
    void onMessageDeleted(int position) {
        if (position >= 0 && position < messages.size()) {
            messages.remove(position);
            messageAdapter.setData(messages);
        }
        showEmpty();
    }

    private void showEmpty() {
        imNolist.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
