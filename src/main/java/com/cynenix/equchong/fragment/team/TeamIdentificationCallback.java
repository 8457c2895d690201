/*
 * Handles the reply to TeamIdentificationFragment.loadTeamUsers. It reads the fragment's page and
 * pageSize and updates its teamUsers, adapter and refreshLayout fields directly. onError ends
 * whichever refresh or load-more gesture the current page implies. onSuccess parses the reply
 * string into a ReturnValue, swaps in the new user list on code "1", pushes it to the adapter and
 * closes the gesture. On code "-1" it then asks the host activity to log in again.
 */
package com.cynenix.equchong.fragment.team;

import android.app.Activity;

import com.cynenix.equchong.activity.MyTeamActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AllFans;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

class TeamIdentificationCallback extends BaseHttpCallback {
    
    final TeamIdentificationFragment fragment;
    
    TeamIdentificationCallback(TeamIdentificationFragment fragment, Activity activity, String loading) {
        super(activity, loading);
        this.fragment = fragment;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        super.onError(response);
        LogUtil2.e("接口调取失败："+response.i());
        // Page 0 means a pull-to-refresh is pending; any other page means a load-more.
        if (fragment.page ==0){
            fragment.refreshLayout.finishRefresh();
        } else{
            fragment.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        String s=response.a();
        ReturnValue returnValue=JsonUtil.parseReturnValue(s);
        String backValue=returnValue.getCode() ;
        // Only code "1" replaces teamUsers; on other codes the steps below reuse the list from the
        // last success.
        if (backValue.equals("1")){
            AllFans fans = JsonUtil.fromJson2(returnValue.getData(), AllFans.class);
            fragment.teamUsers=fans.getUserTeam();
        }
        if (fragment.page ==0){
            fragment.adapter.refresh(fragment.teamUsers);
            // With pageSize 10, a page of 7 users ends the refresh with no more data, while
            // exactly 10 leaves load-more enabled.
            if(fragment.teamUsers.size()<fragment.pageSize){
                fragment.refreshLayout.finishRefreshWithNoMoreData();
            }else{
                fragment.refreshLayout.finishRefresh();
            }

        } else{
            // Load-more appends only on code "1"; a reply with another code adds nothing but still
            // runs the size check on the older list.
            if (backValue.equals("1")){
                fragment.adapter.loadMore(fragment.teamUsers);
            }
            if(fragment.teamUsers.size()<fragment.pageSize){
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                fragment.refreshLayout.finishLoadMore();
            }
        }

        // Runs after the list update. The host must be a MyTeamActivity; a detached fragment skips it.
        if(backValue.equals("-1")){
            LogUtil2.e("token过期重新登录");
           if (fragment.getActivity() != null) {
               ((MyTeamActivity) fragment.getActivity()).reLogin();
           }
        }
    }
}
