/*
 * Shows the team list fetched from /api/team/getTeamUserInfoNew with arg1 set to 1, using the same
 * fragment_team_all layout as TeamIdentificationFragment. onCreateView binds the views and reads
 * the stored token. onViewCreated builds UnidentifiedTeamAdapter over teamUsers and registers
 * UnidentifiedTeamRefreshListener and UnidentifiedTeamLoadMoreListener. loadTeamUsers sends one
 * page request with a TeamListCallback bound to this fragment. initTeamData lets other classes in
 * the package replace teamUsers, and the package-private fields hold the state shared with them.
 */
package com.cynenix.equchong.fragment.team;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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
import com.cynenix.equchong.model.AllFans;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamUnidentificationFragment extends Fragment {
    
    /**
     * Set in onViewCreated; UnidentifiedTeamAdapter reads its count through this field.
     */
    BaseRecyclerAdapter<AllFans.UserTeamBean> adapter;

    boolean firstLoad;
   private String token;

    //RecyclerView
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts as an empty list that the adapter is built on; initTeamData later swaps in another
     * list.
     */
    List<AllFans.UserTeamBean> teamUsers=new ArrayList<>();
    //下拉刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index sent as arg2 with each request.
     */
    int page=0;
    /**
     * Page size sent as arg3; with the default of 10, each request asks for up to 10 members.
     */
    int pageSize=10;
    //genrate the request tag 请求的总tag
    private String requestTag="TEAM";


    /**
     * Public no-argument constructor, which Android needs to recreate the fragment.
     */
    public TeamUnidentificationFragment() {
    }

    /**
     * Sends the token, 1, page and pageSize as arg0 to arg3, passing the map with the endpoint
     * path to AppUtils.buildSignedParams. The same path is appended to Check.getURL(), and
     * TeamListCallback receives this fragment and its activity.
     */
    final void  loadTeamUsers(){
        Map<String,Object> mp=new HashMap<>();
        mp.put("arg0",this.token);
        mp.put("arg1",1);
        mp.put("arg2",page);
        mp.put("arg3",pageSize);
        f.f.a.j.d_2 params= AppUtils.buildSignedParams(mp, "/api/team/getTeamUserInfoNew");
        f.f.a.c_2.<String>f(Check.getURL()+"/api/team/getTeamUserInfoNew")
                .a((Object) requestTag).a(params).a( new TeamListCallback(this,getActivity(),""));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_team_all, container, false);
        ButterKnife.bind(this,view);
        // Read under the "EQuChongToken" key here, before onViewCreated starts the first refresh.
        token= MyApp.sharedPreferences.getString("EQuChongToken","");
        return view;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each setup block is guarded, since a ButterKnife field stays null if the layout lacks
        // that id.
        if (recyclerView!=null) {
            recyclerView.setNestedScrollingEnabled(false);
            // The list gets this default divider as well as the inset drawable divider added
            // below.
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            adapter =new UnidentifiedTeamAdapter(this,teamUsers,R.layout.activity_my_team_item);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(createDividerDecoration(getContext() ,R.drawable.inset_recyclerview_divider ));
            recyclerView.setAdapter(adapter);
        }

        if (refreshLayout!=null){
            // Starts the first refresh as soon as the view exists.
            refreshLayout.autoRefresh();
            // With auto load-more off, the next page is requested only on an explicit pull-up, not
            // on reaching the end of the list.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(new UnidentifiedTeamRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new UnidentifiedTeamLoadMoreListener(this));
        }
    }


    /**
     * 列表分割线
     */
    public RecyclerView.ItemDecoration createDividerDecoration(Context context,@DrawableRes int drawableId) {
        // Wraps the drawable resource in a vertical DividerItemDecoration, replacing its default
        // divider drawable.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        Drawable drawable = context.getResources().getDrawable(drawableId);
        itemDecoration.setDrawable(drawable);
        return itemDecoration;
    }

    /** Takes one page of the team list; the callback hands it to the adapter. */
    void initTeamData(List<AllFans.UserTeamBean> users) {
        // Only the field's reference changes here; the list the adapter was built with in
        // onViewCreated is not modified by this method.
        teamUsers = users;
    }
}
