package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.adapter.mine.CollectionAdapter;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.dialog.DialogBuilder;
import com.cynenix.equchong.model.CollectionListBean;
import com.cynenix.equchong.model.callback.mine.MineCollectionCallBack;
import com.cynenix.equchong.model.callback.mine.MineCollectionDelCallBack;
import com.cynenix.equchong.model.impl.MineModeImpl;
import com.cynenix.equchong.model.mode.MineModel;
import com.cynenix.equchong.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * My favourite goods, ten a page; a tap opens the goods, delete (after a confirm) removes the
 * favourite. The list reloads whenever the screen shows, so a favourite added or removed on the
 * goods page is seen on return.
 */
public class CollectionActivity extends BaseActivity implements MineCollectionCallBack, MineCollectionDelCallBack,
        OnRefreshLoadMoreListener, AdapterView.OnItemClickListener, View.OnClickListener {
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

    private MineModel mineModel;
    private CollectionAdapter adapter;
    private final List<CollectionListBean.DataBean.ListBean> favourites = new ArrayList<>();
    private int page = 0;
    /** The favourite being removed, or -1. */
    private int deleting = -1;

    public CollectionActivity() {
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
        tvTitle.setText("我的收藏");
        mineModel = new MineModeImpl();
        adapter = new CollectionAdapter(this, favourites);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load(0);
    }

    private void load(int page) {
        this.page = page;
        mineModel.getMyCollectCommodity(page, 10, this, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        load(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        load(page + 1);
    }

    /** Delete on the row at position (id: the favourite's id) asks before removing it. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new DialogBuilder(this).setTitle("提示").setMessage("确认取消收藏吗")
                .setPositiveButton("确认", new CollectionDeleteListener(this, position, id))
                .setNegativeButton("取消", null).show();
    }

    void delete(int position, long collectId) {
        deleting = position;
        showLoading("", false, false);
        mineModel.delById("" + collectId, this, this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onComment(CollectionListBean bean, int status) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<CollectionListBean.DataBean.ListBean> found = new ArrayList<>();
        if (status == 1 && bean != null && bean.getData() != null && bean.getData().getList() != null) {
            found.addAll(bean.getData().getList());
        }
        if (page == 0) {
            favourites.clear();
        }
        favourites.addAll(found);
        adapter.setData(favourites);
        imNolist.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(found.size() == 10);
    }

    @Override
    public void onCommentdel(int status) {
        dismissLoading();
        if (status == 1 && deleting >= 0 && deleting < favourites.size()) {
            favourites.remove(deleting);
            adapter.setData(favourites);
            imNolist.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
            ToastUtils.showToast("已取消收藏");
        }
        deleting = -1;
    }
}
