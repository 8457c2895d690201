/*
 * Shows the user's team members in a paged, pull-to-refresh list. onCreateView inflates the
 * layout, binds views with ButterKnife and reads the saved token. onViewCreated then builds an
 * adapter over userList, attaches it, starts an automatic refresh and registers
 * TeamRefreshListener and TeamLoadMoreListener. loadTeamUsers posts the token, page and page size
 * as signed parameters, and TeamAllCallback takes the reply. The static accessors at the end
 * expose adapter, page, page size and user list to other classes in the package.
 */
package com.cynenix.equchong.fragment.team;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.BaseRecyclerAdapter;
import com.cynenix.equchong.adapter.SmartViewHolder;
import com.cynenix.equchong.model.AllFans;
import com.cynenix.equchong.model.Check;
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
 * 我的团队-所有成员Fragment。
 */
public class TeamAllFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Zero-based page index sent as arg2 and readable through getPage.
     */
    int                         page      = 0;
    /**
     * Rows requested per page, sent as arg3.
     */
    int                         pageSize  = 10;
    Context                     context;

    /**
     * Created in onViewCreated only when recyclerView was bound; until then it is null.
     */
    BaseRecyclerAdapter<AllFans.UserTeamBean>
                                adapter;

    private String              token;
    /**
     * Tag attached to every team request made by loadTeamUsers.
     */
    private String              requestTag = "TEAM";
    /**
     * List handed to the adapter when it is created; setUserList only reassigns this field.
     */
    List<AllFans.UserTeamBean>  userList   = new ArrayList<>();

    public TeamAllFragment() {
        // Required public constructor
        super();
        // runtime guard hooks
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        View view = inflater.inflate(R.layout.fragment_team_all, container, false);
        ButterKnife.bind(this, view);

        context  = this.getContext();
        // The token is read here, so loadTeamUsers must not run before onCreateView or it sends a
        // null token. A missing preference gives an empty string.
        token    = MyApp.sharedPreferences.getString("EQuChongToken", "");

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onViewCreated(view, savedInstanceState);

        // List setup and refresh setup are each skipped if their view was not bound.
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            adapter = new BaseRecyclerAdapter<AllFans.UserTeamBean>(userList,
                    R.layout.activity_my_team_item) {
                ImageView imgView;

                {
                    if (this == null) {
                        ExecutionGuard.fail();
                    }
                    Exist.started();
                }

                @Override
                protected void onBindViewHolder(SmartViewHolder holder, AllFans.UserTeamBean userTeamBean, int position) {
                    if (this == null) {
                        ExecutionGuard.fail();
                    }
                    Exist.started();
                    Exist.started = Exist.enabled ? 1 : 0;
                    ImageView avatarView = (ImageView) holder.findView(R.id.iv_head_portraits);
                    // Rows are filled only while the adapter reports at least one item.
                    if (adapter.getCount() > 0) {
                        // Gender "0" masks the phone number and "1" shows it in full. Any other
                        // value leaves tv_id as it was from an earlier binding.
                        if (userTeamBean.getGender().equals("0")) {
                            holder.setText( R.id.tv_id, "账号:" + AppUtils.maskPhoneNumber(userTeamBean.getPhone()));
                        } else if (userTeamBean.getGender().equals("1")) {
                            holder.setText( R.id.tv_id, "账号:" + userTeamBean.getPhone());
                        }
                        holder.setText( R.id.tv_vitality, "活跃度:" + userTeamBean.getBasicActivity().toString() + "+" + userTeamBean.getAdditionActivity().toString());
                        holder.setText( R.id.tv_vitality_team, "粉丝活跃度:" + userTeamBean.getTeamActivity());
                        holder.setText( R.id.tv_group_size, "粉丝人数\n" + userTeamBean.getFansNum());
                        holder.setText( R.id.tv_invite_code, "ID:" + userTeamBean.getInviteCode());
                        int contributionActivity = userTeamBean.getContributionActivity();
                        // The id text is highlighted only when contribution activity is above zero
                        // and identityFlag is 2. For example, contribution 5 with flag 2 uses
                        // textColor, while flag 1 or contribution 0 falls back to black.
                        if (userTeamBean.getContributionActivity() == 0 || contributionActivity <= 0 || userTeamBean.getIdentityFlag() != 2) {
                            holder.setTextColorRes(R.id.tv_id, R.color.text_pitch_black);
                        } else {
                            holder.setTextColorRes(R.id.tv_id, R.color.textColor);
                        }
                        String url = userTeamBean.getAvatar();
                        // A null or empty avatar URL loads the bundled default portrait instead.
                        if (url == null || url.equals("")) {
                            Glide.with(context).load(R.mipmap.ic_head_portraits).into(avatarView);
                        } else {
                            Glide.with(context).load(url).into(avatarView);
                        }
                    }
                }
            };

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(createDivider(getContext(), R.drawable.inset_recyclerview_divider));
            recyclerView.setAdapter(adapter);
        }

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            // With auto load-more off, further pages load only on an explicit pull-up that
            // triggers TeamLoadMoreListener.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(new TeamRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new TeamLoadMoreListener(this));
        }
    }

    /**
     * Builds a vertical divider whose drawable is resolved from resId through the given context's
     * resources.
     */
    public RecyclerView.ItemDecoration createDivider(Context context, @DrawableRes int resId) {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        DividerItemDecoration dividerItemDecoration =
            new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(resId));
        return dividerItemDecoration;
    }

    //加载团队成员（所有）
    final void loadTeamUsers() {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        // Parameters are positional: token, a fixed 0, page index and page size. The same API path
        // is used for signing and in the posted URL.
        params.put("arg0", token);
        params.put("arg1", 0);
        params.put("arg2", page);
        params.put("arg3", pageSize);
        d_2 requestParams = AppUtils.buildSignedParams(params, "/api/team/getTeamUserInfoNew");

        // The request carries requestTag, and TeamAllCallback handles its reply.
        c_2.f(Check.getURL() + "/api/team/getTeamUserInfoNew")
            .a((Object) requestTag)
            .a(requestParams)
            .a(new TeamAllCallback(this, getActivity(), ""));

    }

    /**
     * Static accessors give other classes in the package direct access to this fragment's adapter,
     * paging values and user list.
     */
    static BaseRecyclerAdapter<AllFans.UserTeamBean> getAdapter(TeamAllFragment fragment) {
        return fragment.adapter;
    }

    static int getPage(TeamAllFragment fragment) {
        return fragment.page;
    }

    static List<AllFans.UserTeamBean> getUserList(TeamAllFragment fragment) {
        return fragment.userList;
    }

    static int getPageSize(TeamAllFragment fragment) {
        return fragment.pageSize;
    }

    static void setUserList(TeamAllFragment fragment, List<AllFans.UserTeamBean> users) {
        fragment.userList = users;
    }
}
