/*
 * Shows a paged list of PointsDetailsBean.DetailsBean rows and also requests the user's points;
 * both requests are signed from the token saved in MyApp.sharedPreferences. onCreate binds the
 * views and calls initView, which connects the RecyclerView to a CityPeopleAdapter over the
 * details list, attaches the refresh and load-more listeners, and sends the points request and the
 * first details request. Paging state lives in pageNum and pageSize. The package-private static
 * helpers at the bottom let other classes in the package read and change pageNum, refill details,
 * reach the adapter and request another page.
 */
package com.cynenix.equchong.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.cynenix.equchong.model.PointsDetailsBean;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class CityPeopleActivity extends BaseActivity{


    @BindView(R.id.tv_title)               BrandTextView tvTitle;
    @BindView(R.id.iv_back)                ImageView ivBack;
    @BindView(R.id.tv_livenessdetail)      BrandTextView tvLivenessDetail;
    @BindView(R.id.rv_livessdetail)        RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)          SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_buy_flow)          TextView tv_buy_flow;

    /**
     * Built in initView only when recyclerView is bound; otherwise it stays null.
     */
    BaseRecyclerAdapter<PointsDetailsBean.DetailsBean> userDetailsAdapter;
    /**
     * Starts at 1 and is sent as arg1 by loadDetails; within this class only the static helpers
     * below change it.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private String TAG = "detail";
    String token;
    int loadedCount;

    public CityPeopleActivity() {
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
        // The layout must be set before ButterKnife.bind, because bind looks up the @BindView ids
        // in it. initView comes after bind because it uses the bound views.
        setContentView(R.layout.activity_citypeople);
        ButterKnife.bind(this);
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        tvTitle.setText("流量包明细");
        initView();
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Each view is null-checked, so if the layout lacks the list or the refresh view, that
        // setup is skipped instead of throwing.
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
            userDetailsAdapter = new CityPeopleAdapter(this, details, R.layout.citypeople_layout);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // If no decoration was attached before, index 0 is the divider added just above, so
            // this call leaves the rows without it.
            recyclerView.removeItemDecorationAt(0);
            recyclerView.setAdapter(userDetailsAdapter);
        }

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            // With auto load-more off, the load-more listener fires only when the user pulls up at
            // the end of the list, not when scrolling merely reaches it.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(new CityPeopleRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new CityPeopleLoadMoreListener(this));
        }
        // Both requests are sent directly here, separately from the refresh listener; loadDetails
        // sends the current pageNum, which is still 1 at this point.
        loadPoints();
        loadDetails();
    }



    /**
     * Declared after initView but filled by its initializer at construction, so it is non-null
     * when initView hands it to the adapter. setDetails refills this same instance rather than
     * replacing it.
     */
    private List<PointsDetailsBean.DetailsBean> details=new ArrayList<>();

    private void loadPoints(){
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String,Object> paramsMap = new HashMap<>();
        // The token is read from preferences again at request time rather than taken from the
        // token field.
        paramsMap.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken",""));
        // The params are signed for the same path string that the next line appends to
        // Check.getURL().
        d_2 params = AppUtils.buildSignedParams(paramsMap, "/api/points/getPoints");
        c_2.f(Check.getURL() + "/api/points/getPoints").a((Object) TAG).a(params).a(new PointsCallback(this,this,""));

    }

    private void loadDetails() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken",""));
        // For example, after one incrementPageNum the next call sends arg1=2 and arg2=15.
        paramsMap.put("arg1",pageNum);
        paramsMap.put("arg2",pageSize);
        d_2 params = AppUtils.buildSignedParams(paramsMap, "/api/points/getDetails");
        c_2.f(Check.getURL() + "/api/points/getDetails").a((Object) TAG).a(params).a(new PointsDetailsCallback(this,this,""));
    }


    @OnClick({R.id.iv_back,R.id.tv_buy_flow})
    void ViewClick(View v){
        // Only the two ids listed in @OnClick reach this method: the back icon calls BackPressed,
        // and the buy button opens BuyCityPeopleActivity through startPage.
        switch (v.getId()){
            case R.id.iv_back:
                BackPressed();
                break;
            case R.id.tv_buy_flow:
                startPage(BuyCityPeopleActivity.class);
                break;
        }
    }

    /**
     * Returns a vertical divider that uses drawableRes when it resolves and otherwise keeps
     * DividerItemDecoration's default drawable; initView does not call this method.
     */
    public RecyclerView.ItemDecoration createDividerDecoration(Context context, @DrawableRes int drawableRes) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        return decoration;
    }

    /**
     * Returns the stored value, so a caller can assign the page and use it in one expression.
     */
    static int setPageNum(CityPeopleActivity activity, int i) {
        activity.pageNum = i;
        return i;
    }

    /**
     * Null until initView has built the adapter, and stays null if recyclerView was not bound.
     */
    static BaseRecyclerAdapter getUserDetailsAdapter(CityPeopleActivity activity) {
        return activity.userDetailsAdapter;
    }

    /** Keeps the page's rows: the list shown next by refresh (page 1) or appended by loadMore. */
    static List setDetails(CityPeopleActivity activity, List list) {
        // Clearing first means a null list leaves details empty, and a 3-row list leaves exactly
        // those 3 rows, never earlier ones.
        activity.details.clear();
        if (list != null) {
            activity.details.addAll(list);
        }
        return activity.details;
    }

    static int getPageNum(CityPeopleActivity activity) {
        return activity.pageNum;
    }

    static int incrementPageNum(CityPeopleActivity activity) {
        // Pre-increment: from 1 it stores and returns 2, so the result is the page the next
        // loadDetails will request.
        return ++activity.pageNum;
    }

    /**
     * Static bridge to the private loadDetails, which sends whatever pageNum holds at call time,
     * so set or increment pageNum before calling it.
     */
    static void loadDetails(CityPeopleActivity activity) {
        activity.loadDetails();
    }

    static List getDetails(CityPeopleActivity activity) {
        return activity.details;
    }

    /**
     * Fixed at 15, since this class has no helper that changes it.
     */
    static int getPageSize(CityPeopleActivity activity) {
        return activity.pageSize;
    }
}
