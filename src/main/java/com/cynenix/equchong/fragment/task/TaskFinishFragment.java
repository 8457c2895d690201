/*
 * Lists finished tasks (TaskFinish) using the fragment_task_all layout with
 * fragment_task_finish_item rows. onCreateView binds the views and reads the token and context
 * that onViewCreated and loadHistory depend on. onViewCreated wires a TaskFinishAdapter over
 * finishList and starts a refresh whose listeners hold this fragment. loadHistory signs a
 * token-only parameter map for /api/kulun/getKuHistory and hands it on with a TaskFinishCallback.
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
import com.cynenix.equchong.model.TaskFinish;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 *已完成界面
 */
public class TaskFinishFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BaseRecyclerAdapter<TaskFinish> adapter;
    Context context;

    private String token;
    private String requestTag = "TASK";
    int padding = 0;
    /**
     * Starts empty so the adapter never receives null; the adapter is constructed over this list.
     */
    private List<TaskFinish> finishList = new ArrayList<>();
    private int page = 0;


    public TaskFinishFragment() {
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
        // Reuses fragment_task_all, so that layout has to keep the recyclerView and refreshLayout
        // ids bound above.
        View view = inflater.inflate(R.layout.fragment_task_all, container, false);
        ButterKnife.bind(this, view);

        // Holds an empty string if no token is stored, and loadHistory then sends that empty value
        // as arg0.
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
        // Depends on the context from onCreateView; the float pixel size is truncated, so 12.6
        // becomes 12.
        padding = (int) context.getResources().getDimension(R.dimen.task_padding);

        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            adapter = new TaskFinishAdapter(this, finishList, R.layout.fragment_task_finish_item);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Both decorations stay, the default vertical divider and this inset drawable divider,
            // and they are drawn in the order added.
            recyclerView.addItemDecoration(AppUtils.createDividerDecoration(getContext(), R.drawable.inset_recyclerview_divider_task));
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            // Load more is disabled right after, so the load-more listener stays idle unless it is
            // re-enabled.
            refreshLayout.autoRefresh();
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new TaskFinishRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new TaskFinishLoadMoreListener(this));
        }

    }


    final void loadHistory() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        final Map<String, Object> params = new HashMap<>();
        // Only the token is sent; a HashMap gives its keys no fixed order.
        params.put("arg0", token);

        f.f.a.j.d_2 signedParams = AppUtils.buildSignedParams(params,  "/api/kulun/getKuHistory");
        // The chain receives the base URL plus the path signed above, requestTag, the signed
        // parameters and a TaskFinishCallback holding this fragment and its activity.
        f.f.a.c_2.f(Check.getURL() + "/api/kulun/getKuHistory").a((Object) requestTag).a(signedParams).a(new TaskFinishCallback(this, getActivity(), ""));
    }

    /** The colour under a row whose style has no background. */
    int getColorRes() {
        return R.color.white;
    }
}
