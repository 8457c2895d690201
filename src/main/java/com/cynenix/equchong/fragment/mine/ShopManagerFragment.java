/*
 * Lists the shop's goods for one status type in a single column, ten per page, with
 * pull-to-refresh and load-more. loadData posts a signed request, and ShopManagerListCallback
 * handles the reply by reading and writing this fragment's package-visible page, type, adapter,
 * refresh layout and views directly. refresh, reload and onResume reset page to 0, while loadMore
 * raises it, so the callback knows whether to replace or append. Row taps go to
 * ShopManagerEditListener, and the adapter's off-shelf and delete actions go to
 * ShopManagerItemListener.
 */
package com.cynenix.equchong.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.activity.mine.AddShopActivity;
import com.cynenix.equchong.adapter.mine.ManagerAdapter;
import com.cynenix.equchong.base.BaseLazyFragment;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ShopManagerFragment extends BaseLazyFragment{


    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.im_nolist)
    ImageView imNolist;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Status filter sent as arg4; the callback shows the add button on an empty list only when
     * this is "all".
     */
    String type = "";
    ManagerAdapter adapter;
    /**
     * Zero-based page index; the callback replaces the list at 0 and appends above it.
     */
    int page = 0;

    Unbinder unbinder;

    public ShopManagerFragment() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    public static ShopManagerFragment newInstance(String type) {
        if (0 != 0) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ShopManagerFragment fragment = new ShopManagerFragment();
        Bundle data = new Bundle();
        data.putString("type", type);
        fragment.setArguments(data);
        return fragment;
    }


    /**
     * Runs from the RefreshListener set in initListeners.
     */
    public void refresh(RefreshLayout refreshLayout) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        page=0;
        loadData();
    }

    /** Loads the first page again (the goods management screen, after a change of the goods). */
    public void reload() {
        page = 0;
        loadData();
    }

    /**
     * page is raised before loadData, so the request asks for the next page.
     */
    public void loadMore(RefreshLayout refreshLayout) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        page++;
        loadData();
        // The callback only finishes refresh, so the load-more indicator is stopped here while the
        // request is still pending.
        this.refreshLayout.finishLoadMore();
    }


    public void openAddShop(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Opens the add screen with no "arg2" extra, unlike a row tap, which passes the goods id.
        openActivity(AddShopActivity.class);
    }


    @Override
    protected void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Bundle arguments = getArguments();
        // Without arguments, type stays "".
        if (arguments != null) {
            type = arguments.getString("type");
        }
        adapter = new ManagerAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onResume();
        // Reloads from page 0 on every resume, so goods changed on another screen show up when the
        // user comes back.
        reload();
    }

    @Override
    protected void initListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        add.setOnClickListener(new AddShopClickListener(this));
        adapter.setListener(new ShopManagerItemListener(this));
        if (refreshLayout != null) {
            // Load-more starts off; the callback turns it on only after a full page of ten.
            refreshLayout.autoRefresh();
            refreshLayout.setNoMoreData(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
        }
        adapter.setOnItemClickListener(new ShopManagerEditListener(this));

    }


    /**
     * Sends arg0 as the stored login token, arg1 as the shop id, arg2 as the page, arg3 as the
     * page size 10 and arg4 as the type.
     */
    @Override
    protected void loadData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> signedParams = new HashMap<>();
        signedParams.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        signedParams.put("arg1", SharedPrefsUtil.getString(getContext(), "shopid", ""));
        signedParams.put("arg2",page);
        signedParams.put("arg3",10);
        signedParams.put("arg4",type);
        // The signing helper gets the same path that is appended to the URL below.
        f.f.a.j.d_2 requestParams1 = AppUtils.buildSignedParams(signedParams, "/api/commodity/manager/list");
        f.f.a.c_2.f(Check.URL + "/api/commodity/manager/list")
                .a(requestParams1)
                .a(new ShopManagerListCallback(this, getActivity(), ""));
    }


    @Override
    protected int getLayoutId() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Uses the fragment_order layout, which must contain the add, im_nolist, recyclerView and
        // refreshLayout ids bound above.
        return R.layout.fragment_order;
    }

}
