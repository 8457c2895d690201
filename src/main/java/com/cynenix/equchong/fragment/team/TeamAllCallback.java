package com.cynenix.equchong.fragment.team;

import android.app.Activity;

import com.cynenix.equchong.activity.MyTeamActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AllFans;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

/**
 * Handles the getTeamUserInfoNew response for TeamAllFragment. It follows the same flow as
 * TeamIdentificationCallback.
 */
class TeamAllCallback extends BaseHttpCallback {
    
    final TeamAllFragment fragment;
    
    TeamAllCallback(TeamAllFragment fragment, Activity activity, String loading) {
        super(activity, loading);
        this.fragment = fragment;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        super.onError(response);
        LogUtil2.e("接口调取失败："+response.i());
        if (TeamAllFragment.getPage(fragment) ==0){
            fragment.refreshLayout.finishRefresh();
        } else{
            fragment.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        String s=response.a();
        ReturnValue returnValue=JsonUtil.parseReturnValue(s);
        // getCode must not return null, or equals throws.
        String backValue=returnValue.getCode() ;
        LogUtil2.e("dev粉丝信息：",s);
        // Only code "1" decodes data. Every other code still runs the refresh below with the
        // list already held, but load-more appends only on code "1".
        if (backValue.equals("1")){
            AllFans fans = JsonUtil.fromJson2(returnValue.getData(), AllFans.class);
            TeamAllFragment.setUserList(fragment,fans.getUserTeam());
        }
        // getPage equal to 0 refreshes the adapter; anything else appends on code "1". A list shorter than
        // getPageSize picks the other refreshLayout call.
        if (TeamAllFragment.getPage(fragment) ==0){
            TeamAllFragment.getAdapter(fragment).refresh(TeamAllFragment.getUserList(fragment));
            if(TeamAllFragment.getUserList(fragment).size()<TeamAllFragment.getPageSize(fragment)){
                fragment.refreshLayout.finishRefreshWithNoMoreData();
            }else{
                fragment.refreshLayout.finishRefresh();
            }

        } else{
            if (backValue.equals("1")){
                TeamAllFragment.getAdapter(fragment).loadMore(TeamAllFragment.getUserList(fragment));
            }
            if(TeamAllFragment.getUserList(fragment).size()<TeamAllFragment.getPageSize(fragment)){
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                fragment.refreshLayout.finishLoadMore();
            }
        }

        // Checked after the list update. The host must be a MyTeamActivity; a detached fragment skips it.
        if(backValue.equals("-1")){
            LogUtil2.e("token过期重新登录");
            if (fragment.getActivity() != null) {
                ((MyTeamActivity) fragment.getActivity()).reLogin();
            }
        }
    }
}
