/*
 * Handles the reply to the team-list request for TeamUnidentificationFragment. It parses the reply
 * into a ReturnValue and passes team data from a code "1" reply to the fragment. It then closes
 * the fragment's refresh or load-more state and, on code "-1", asks the hosting MyTeamActivity to
 * log in again. The fragment's page field picks the path: 0 means pull-to-refresh, any other value
 * means load-more. The size checks read the fragment's teamUsers after initTeamData has run, so
 * they see whatever that call left in the list.
 */
package com.cynenix.equchong.fragment.team;

import android.app.Activity;

import com.cynenix.equchong.activity.MyTeamActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AllFans;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 我的团队信息调取接口返回
 */
class TeamListCallback extends BaseHttpCallback {
    /**
     * Fragment whose list, adapter, page counters and refresh layout this callback reads and
     * drives on every reply.
     */
    final TeamUnidentificationFragment fragment;
    TeamListCallback(TeamUnidentificationFragment mTeamUnidentificationFragment,
                     Activity activity, String tag) {
        super(activity, tag);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        fragment = mTeamUnidentificationFragment;
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        LogUtil2.e("接口调取失败："+response.i());
        // A failed request changes no data; only the state matching the current request is
        // finished, so the layout does not stay in its loading state.
        if (fragment.page == 0) {
            fragment.refreshLayout.finishRefresh();
        } else {
            fragment.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        // Only code "1" carries team data in its data string; any other code goes straight to
        // finishing the refresh or load-more.
        if (code.equals("1")){
            AllFans allFans = JsonUtil.fromJson2(returnValue.getData(),AllFans.class);
            /* 初始化团队数据 */
            fragment.initTeamData(allFans.getUserTeam());
        }
        // Runs whatever the code was; load-more appends the fragment's list only for code "1". A
        // page shorter than pageSize picks the no-more-data finish; e.g. pageSize 10 with 7 items
        // calls finishRefreshWithNoMoreData.
        if (fragment.page == 0) {
            fragment.adapter.refresh(fragment.teamUsers);
            if (fragment.teamUsers.size() < fragment.pageSize){
                fragment.refreshLayout.finishRefreshWithNoMoreData();
            }else {
                fragment.refreshLayout.finishRefresh();
            }
        } else {
            if (code.equals("1")) {
                fragment.adapter.loadMore(fragment.teamUsers);
            }
            if (fragment.teamUsers.size() < fragment.pageSize){
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                fragment.refreshLayout.finishLoadMore();
            }
        }
        // Code "-1" is handled after the layout is finished; the getActivity check skips reLogin
        // once the fragment is detached, and the cast requires the host to be MyTeamActivity.
        if (code.equals("-1")){
            LogUtil2.e("token过期重新登录");
            if (fragment.getActivity() != null) {
                ((MyTeamActivity)fragment.getActivity()).reLogin();
            }
        }

    }
}
