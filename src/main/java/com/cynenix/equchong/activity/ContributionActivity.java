/*
 * Shows contribution detail rows in a RecyclerView backed by a ContributionDetailAdapter over
 * dataList. onCreate binds the views and runs initView, which sets up the list, attaches the
 * refresh and load-more listeners and sends the first signed details request. The paging fields
 * and the row list are package-private, and so is loadDetails. This lets other classes in the
 * package change pageNo, refill dataList and request another page directly, without static
 * helpers.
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
import com.cynenix.equchong.model.ContributionDetails;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Screen listing contribution detail rows fetched in pages of defaultPageCount; unlike the points screen,
 * it makes only the details request.
 */
public class ContributionActivity extends BaseActivity{

    @BindView(R.id.tv_title)               BrandTextView tvTitle;
    @BindView(R.id.iv_back)                ImageView ivBack;
    @BindView(R.id.tv_livenessdetail)      BrandTextView tvLivenessDetail;
    @BindView(R.id.rv_livessdetail)        RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)          SmartRefreshLayout refreshLayout;

    /**
     * Assigned only in initView when recyclerView is bound; otherwise it stays null.
     */
    BaseRecyclerAdapter<ContributionDetails.DetailListBean> adapter2;
    /**
     * Sent as arg1, with defaultPageCount as arg2; the first request asks for page 1 with 15 rows.
     */
    int pageNo = 1;
    int defaultPageCount = 15;
    private String TAG = "detail";
    String token;
    int loadedCount;

    public ContributionActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so that the bound ids exist. initView
        // runs last because it uses those views.
        setContentView(R.layout.contributionactivity);
        ButterKnife.bind(this);
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        tvTitle.setText("贡献值明细");
        initView();
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
            // dataList comes from a field initializer, so it is non-null here despite being
            // declared below.
            adapter2 = new ContributionDetailAdapter(this, dataList, R.layout.detail_layout);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // If no decoration was attached before, index 0 is the divider added above, so this
            // call leaves the list without it.
            recyclerView.removeItemDecorationAt(0);
            recyclerView.setAdapter(adapter2);
        }

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            // Load-more fires only on an explicit pull-up at the end of the list, not
            // automatically when scrolling reaches it.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(new ContributionRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new ContributionLoadMoreListener(this));
        }
        // Requested directly rather than through the refresh listener, using the current pageNo.
        loadDetails();
    }



    /**
     * Package-private, so classes in the package can refill it; initView hands the adapter this
     * instance.
     */
    List<ContributionDetails.DetailListBean> dataList=new ArrayList<>();

    /**
     * Package-private, so callers in the package can request another page directly. It reads
     * pageNo and defaultPageCount at call time, so update pageNo first.
     */
    void loadDetails() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String,Object> paramsMap = new HashMap<>();
        // The token is read from preferences again at request time rather than taken from the
        // token field.
        paramsMap.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken",""));
        paramsMap.put("arg1",pageNo);
        paramsMap.put("arg2",defaultPageCount);
        // The params are signed for the same path string that the next line appends to
        // Check.getURL().
        d_2 params = AppUtils.buildSignedParams(paramsMap, "/api/contribution/getDetails");
        c_2.f(Check.getURL() + "/api/contribution/getDetails").a((Object) TAG).a(params).a(new ContributionListCallback(this,this,""));
    }


    @OnClick({R.id.iv_back})
    void ViewClick(View v){
        // Only iv_back is wired through @OnClick, so the switch has a single case.
        switch (v.getId()){
            case R.id.iv_back:
                BackPressed();
                break;
        }
    }

    /**
     * Keeps the default divider drawable when drawableRes does not resolve; initView does not use
     * this method.
     */
    public RecyclerView.ItemDecoration createDividerDecoration(Context context, @DrawableRes int drawableRes) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        return decoration;
    }

}
