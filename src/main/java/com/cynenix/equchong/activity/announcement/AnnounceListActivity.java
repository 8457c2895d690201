package com.cynenix.equchong.activity.announcement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The announcements, a page of 10 at a time with pull to refresh and load more; a tap opens one in
 * AnnounceDetailActivity (the page address the list reply names, with the announcement's id).
 */
public class AnnounceListActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.lv_announce)
    ListView lvAnnounce;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AnnounceListAdapter adapter;
    /** The detail page's address, from the list reply. */
    private String url = "";
    /** 1 while the first page is (re)loaded, 0 while a further page is. */
    private int loadFlag = 1;
    private int page = 0;
    private final int pageSize = 10;

    public AnnounceListActivity() {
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
        setContentView(R.layout.activity_announce_list);
        ButterKnife.bind(this);
        tvTitle.setText("公告");
        adapter = new AnnounceListAdapter(this);
        lvAnnounce.setAdapter(adapter);
        lvAnnounce.setOnItemClickListener(new AnnounceItemClickListener(this));
        ivBack.setOnClickListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadPage();
    }

    private void loadPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        map.put("arg1", page);
        map.put("arg2", pageSize);
        d_2 params = AppUtils.buildSignedParams(map, "/api/notice/list");
        c_2.f(Check.getURL() + "/api/notice/list").a((Object) "ConvertCode").a(params).a(new AnnounceListCallback(this, this, ""));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        page = 0;
        loadFlag = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        page++;
        loadFlag = 0;
        loadPage();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    static Context getContext(AnnounceListActivity activity) {
        return activity;
    }

    static void setUrl(AnnounceListActivity activity, String url) {
        activity.url = url;
    }

    static AnnounceListAdapter getAdapter(AnnounceListActivity activity) {
        return activity.adapter;
    }

    static String getUrl(AnnounceListActivity activity) {
        return activity.url;
    }

    static int getLoadFlag(AnnounceListActivity activity) {
        return activity.loadFlag;
    }

    static int getPageSize(AnnounceListActivity activity) {
        return activity.pageSize;
    }
}
