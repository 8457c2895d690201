/*
 * Shows the user's detail rows in a RecyclerView inside a SmartRefreshLayout and fetches them page
 * by page from /api/beanDetails. onCreate binds the views and reads the token. initView then sets
 * up the list, starts an automatic refresh, registers the refresh and load-more listeners, and
 * sends the first request. The adapter, the list it displays and the page counter are exposed
 * through static accessors that take the activity as an argument and read or change these fields.
 */
package com.cynenix.equchong.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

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
import com.cynenix.equchong.model.PointNumBean;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

//糖豆明细
public class PointdetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    BrandTextView tvTitle;

    @BindView(R.id.rv_livessdetail)
    RecyclerView recyclerView;
    int pageIndex;
    PointNumBean pointNumBean;

    /**
     * Page number sent as arg1, starting at 1; it changes only through setPage and incrementPage.
     */
    int page = 1;
    /**
     * Rows requested per page, sent as arg2.
     */
    int pageSize = 15;
    private String TAG = "detail";
    /**
     * Read in onCreate, but loadPointDetails reads the token from preferences again instead of
     * using this field.
     */
    String token;
    BaseRecyclerAdapter<PointNumBean.BeanListBean> pointdetailAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created with the activity and handed to the adapter as its data; later code changes its
     * contents, not the object.
     */
    List<PointNumBean.BeanListBean> list = new ArrayList<>();
    @BindView(R.id.tv_pointdetail)
    BrandTextView tvpointDetail;

    public PointdetailActivity() {
        super();
        // 加固运行时的启动检查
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
        // Each view is checked for null, so a layout without one of these ids skips that part of
        // the setup.
        if (null != recyclerView) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // list is created at field initialisation, so the adapter is never handed null.
            pointdetailAdapter = new PointDetailAdapter(this, list, R.layout.detail_layout);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Removes the decoration at index 0, which is the divider added just above, so rows
            // show without that divider.
            recyclerView.removeItemDecorationAt(0);
            recyclerView.setAdapter(pointdetailAdapter);
        }



        // 初始化下拉刷新
        if (null != refreshLayout) {
            refreshLayout.autoRefresh();
            // With auto load-more off, more rows load only on an explicit pull-up.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(new PointRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new PointLoadMoreListener(this));
        }

        // Sends a request directly as well, using page 1 unless the page has already been changed.
        loadPointDetails();

    }

    //查询糖豆明细
    private void loadPointDetails() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", page);
        params.put("arg2", pageSize);
        // The fourth parameter is always 0 here.
        params.put("arg3",0);
        final d_2 signedParams = AppUtils.buildSignedParams(params, "/api/beanDetails");
        LogUtil2.e("zhzParams",signedParams.toString());
        f_2 httpRequest = c_2.f(Check.getURL() + "/api/beanDetails").a((Object) TAG);
        httpRequest = httpRequest.a(signedParams);
        httpRequest.a(new PointDetailCallback(this,this,""));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pointdetail);
        ButterKnife.bind(this);// 绑定ButterKnife
        tvTitle.setText("糖豆明细");
        // Empty string when no token is stored.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        initView();

    }

    /** The page's rows: the list shown next by refresh (page 1) or appended by loadMore. */
    void addShopList(List<PointNumBean.BeanListBean> rows) {
        // Replaces the list's contents instead of appending to them. Null rows leave the list
        // empty, and the adapter is not notified here.
        list.clear();
        if (rows != null) {
            list.addAll(rows);
        }
    }

    /**
     * Returns the value it stored.
     */
    static int setPage(PointdetailActivity activity, int i) {
        activity.page = i;
        return i;
    }

    static BaseRecyclerAdapter getPointdetailAdapter(PointdetailActivity activity) {
        return activity.pointdetailAdapter;
    }

    /**
     * Returns the same list object the adapter displays, after its contents have been replaced.
     */
    static List addShopList(PointdetailActivity activity, List list) {
        activity.addShopList(list);
        return activity.list;
    }

    static int getPage(PointdetailActivity activity) {
        return activity.page;
    }

    static int incrementPage(PointdetailActivity activity) {
        // Pre-increment: page 1 becomes 2, and 2 is both stored and returned.
        return ++activity.page;
    }

    static void loadPointDetails(PointdetailActivity activity) {
        activity.loadPointDetails();
    }

    static List getList(PointdetailActivity activity) {
        return activity.list;
    }

    static int getPageSize(PointdetailActivity activity) {
        return activity.pageSize;
    }


    @OnClick(R.id.iv_back)
    void ViewClick(View view){
        // Only iv_back is bound here, and it goes to the base class's BackPressed.
        switch (view.getId()) {
            case R.id.iv_back:
                BackPressed();
                break;
        }
    }

    public RecyclerView.ItemDecoration createItemDecoration(Context context, @DrawableRes int resId) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // When getDrawable yields null, the divider keeps its default drawable.
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        return decoration;
    }

}
