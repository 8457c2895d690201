/*
 * Lists task entries of type TaskKL.KuLunList in a RecyclerView wrapped by a SmartRefreshLayout.
 * onCreateView inflates and binds the views and captures the stored token and the context.
 * onViewCreated needs both: it builds a TaskAllAdapter over kuLunList and starts an automatic
 * refresh, with refresh and load-more events routed to listener classes that receive this
 * fragment. loadKuList and loadKulun put the token and other values under arg keys, have AppUtils
 * sign them with the endpoint path, and pass them on with callbacks bound to this fragment.
 */
package com.cynenix.equchong.fragment.task;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.BaseFragment;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.customView.DialogWindow;
import com.cynenix.equchong.http.HttpClient;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.TaskKL;
import com.cynenix.equchong.util.AppUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * 任务中心 所有广联
 */

public class TaskAllFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BaseRecyclerAdapter<TaskKL.KuLunList> adapter;

    int pageIndex;
    int status;
    BigDecimal amount;
    String startTime,endTime;
    Context context;
    DialogWindow loadingDialog2;

    private String token;
    /**
     * Passed with the list request in loadKuList; loadKulun goes through HttpClient without it.
     */
    private String requestTag = "TASK";
    /**
     * Created up front so the adapter gets a non-null list before any data arrives.
     */
    private List<TaskKL.KuLunList> kuLunList = new ArrayList<>();
    int padding = 0;


    public TaskAllFragment() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        View view = inflater.inflate(R.layout.fragment_task_all, container, false);
        ButterKnife.bind(this, view);

        // Holds an empty string when nothing is stored under the key; requests then carry an empty
        // arg0.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");
        context = getContext();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onViewCreated(view, savedInstanceState);
        // Needs the context set in onCreateView. getDimension returns pixels as a float and the
        // cast truncates, so 12.6 becomes 12.
        padding = (int) context.getResources().getDimension(R.dimen.task_padding);

        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            adapter = new TaskAllAdapter(this, kuLunList, R.layout.fragment_task_all_item);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // On a freshly inflated list, index 0 is the divider added just above, so this list
            // ends with no divider at all.
            recyclerView.removeItemDecorationAt(0);
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            // Load more is switched off below, so the load-more listener only acts if load more is
            // enabled again.
            refreshLayout.autoRefresh();
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new TaskAllRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new TaskAllLoadMoreListener(this));
        }

    }
    public static void hideKeyboard(View view) {
        if (0 != 0) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the null check handles
        // getSystemService returning null.
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
    final void loadKuList() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        final Map<String, Object> params = new HashMap<>();
        params.put("arg0", token);

        // The same path is given to the signer and appended to the base URL on the next line.
        f.f.a.j.d_2 signedParams = AppUtils.buildSignedParams(params,  "/api/kulun/getKuList");
        // Receives the full URL, requestTag, the signed parameters and a TaskAllCallback holding
        // this fragment, its activity and an empty string.
        f.f.a.c_2.f(Check.getURL() + "/api/kulun/getKuList").a((Object) requestTag).a(signedParams).a(new TaskAllCallback(this, getActivity(), ""));
    }
    /**
     * 获取用户广轮
     */
    final void loadKulun(String KLState, final TaskKL.KuLunList kuLunList) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The LinkedHashMap keeps the insertion order arg0, arg1, arg2 for the signer. The
        // parameter kuLunList shadows the field of the same name.
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("arg0", token);
        params.put("arg1", kuLunList.getCid());
        params.put("arg2", KLState);
        LinkedHashMap<String, Object> param = AppUtils.buildSignedMap(params, "/api/kulun/getKulun");
        // The callback given is a TaskAllKuLunCallback holding this fragment; the map passed is
        // the signed result param, not params.
        HttpClient.sendRequest(getContext(), true, Check.getURL() + "/api/kulun/getKulun", param, new TaskAllKuLunCallback(this));
    }


    /** The colour under a row whose style has no background. */
    int getColorRes() {
        return R.color.white;
    }
}
