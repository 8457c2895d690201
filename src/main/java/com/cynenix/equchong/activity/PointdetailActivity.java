package com.cynenix.equchong.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.security.inner.enhance.x;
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
     * Paging starts at 1. Each request sends page and pageSize as arg1 and arg2, e.g. page 1 with
     * 15 items.
     */
    private int page = 1;
    private int pageSize = 15;
    private String TAG = "detail";
    String token;
    private BaseRecyclerAdapter<PointNumBean.BeanListBean> pointAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<PointNumBean.BeanListBean> beanList = new ArrayList<>();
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
        if (null != recyclerView) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // beanList is created at field initialisation, so the adapter is never handed null.
            pointAdapter = new PointDetailAdapter(this, beanList, R.layout.detail_layout);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.removeItemDecorationAt(0);
            recyclerView.setAdapter(pointAdapter);
        }



        // 初始化下拉刷新
        if (null != refreshLayout) {
            refreshLayout.i();
            refreshLayout.b(false);
            // Refresh and load-more each get their own listener, and both hold this activity.
            refreshLayout.a(new PointRefreshListener(this));
            refreshLayout.a(new PointLoadMoreListener(this));
        }

        // The first load happens only after the adapter and listeners are set up.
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
        // The token is read from preferences on every call rather than from the token field, so a
        // changed token is picked up.
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", page);
        params.put("arg2", pageSize);
        // arg3 is always 0 in this request.
        params.put("arg3",0);
        // Same path string as the URL below, so the two must stay identical.
        final d_2 signedParams = AppUtils.buildSignedParams(params, "/api/beanDetails");
        // Logs the signed parameter set built from the token and paging values.
        LogUtil2.e("zhzParams",signedParams.toString());
        // The request carries TAG, "detail", as its tag.
        f_2 httpRequest = (f_2) c_2.f(Check.getURL() + "/api/beanDetails").a((Object) TAG);
        httpRequest = (f_2) httpRequest.a(signedParams);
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
        // Cached here, but loadPointDetails reads preferences itself.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        // Must come after bind, because initView uses recyclerView and refreshLayout.
        initView();

    }

    static int access$4000(PointdetailActivity activity, int i) {
        return x.i(50332112, activity, i);
    }

    static BaseRecyclerAdapter access$4200(PointdetailActivity activity) {
        return (BaseRecyclerAdapter) x.l(50332113, activity);
    }

    static List access$4300(PointdetailActivity activity, List list) {
        return (List) x.l(50332114, activity, list);
    }

    static int access$4400(PointdetailActivity activity) {
        return x.i(50332115, activity);
    }

    static int access$4500(PointdetailActivity activity) {
        return x.i(50332116, activity);
    }

    static void access$4600(PointdetailActivity activity) {
        x.v(50332117, activity);
    }

    static List access$4700(PointdetailActivity activity) {
        return (List) x.l(50332118, activity);
    }

    static int access$4800(PointdetailActivity activity) {
        return x.i(50332119, activity);
    }


    // 方法体由加固运行时执行
    @OnClick(R.id.iv_back)
    void ViewClick(View view){
        x.v(50332120, this, view);
    }
    public RecyclerView.ItemDecoration createItemDecoration(Context context, @DrawableRes int resId) {
        return (RecyclerView.ItemDecoration) x.l(50332121, this, context, resId);
    }

}
