/*
 * Lists in-progress tasks (TaskKLUnderway) using the fragment_task_all layout with
 * fragment_task_underway_item rows. onCreateView binds the views and stores the token and context.
 * onViewCreated builds a TaskUnderwayAdapter over underwayList, adds two dividers and starts a
 * refresh handled by listener classes holding this fragment. loadUserKuList signs a token-only map
 * for /api/kulun/getUserKuList and passes it on with a TaskUnderwayCallback. token and requestTag
 * are static, so all instances share them.
 */
package com.cynenix.equchong.fragment.task;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.TaskKLUnderway;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * 进行中界面
 */
public class TaskUnderwayFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BaseRecyclerAdapter<TaskKLUnderway> adapter;
    Context context;

    /**
     * Static: every instance reads whatever the most recent onCreateView of any instance wrote.
     */
    private static String token;
    private static String requestTag = "TASK";
    /**
     * Per instance and never null; the adapter is constructed over it.
     */
    private List<TaskKLUnderway> underwayList = new ArrayList<>();
    int padding = 0;

    static {
        Exist.started();
    }


    public TaskUnderwayFragment() {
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

        // Overwrites the shared static token for all live instances; holds an empty string when
        // nothing is stored.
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
        // Uses the context captured in onCreateView; a dimension of 12.6 pixels becomes 12 after
        // the cast.
        padding = (int) context.getResources().getDimension(R.dimen.task_padding);

        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            adapter = new TaskUnderwayAdapter(this, underwayList, R.layout.fragment_task_underway_item);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Adds a second divider on top of the default vertical one, so both are drawn.
            recyclerView.addItemDecoration(AppUtils.createDividerDecoration(getContext(), R.drawable.inset_recyclerview_divider_task));
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            // Load more is switched off just after, leaving the load-more listener unused unless
            // it is turned back on.
            refreshLayout.autoRefresh();
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new TaskUnderwayRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new TaskUnderwayLoadMoreListener(this));
        }

    }

    /**
     * 获取用户广轮
     */
    public void loadUserKuList() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        final Map<String, Object> params = new HashMap<>();
        params.put("arg0", token);

        // The same path string is signed here and appended to the base URL below.
        f.f.a.j.d_2 signedParams = AppUtils.buildSignedParams(params, "/api/kulun/getUserKuList");
        // Receives the URL, the static requestTag, the signed parameters and a
        // TaskUnderwayCallback holding this fragment, its activity and an empty string.
        f.f.a.c_2.f(Check.getURL() + "/api/kulun/getUserKuList").a((Object) requestTag).a(signedParams).a(new TaskUnderwayCallback(this, getActivity(), ""));
    }


    /** The colour under a row whose style has no background. */
    int getColorRes() {
        return R.color.white;
    }
}
