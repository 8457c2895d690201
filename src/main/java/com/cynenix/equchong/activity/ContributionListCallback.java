/*
 * Handles the reply to a paged contribution request for ContributionActivity. onSuccess parses the
 * reply into ContributionDetails and writes the current total, loadedCount and dataList back into
 * the activity. It then replaces the list through adapter2.refresh when pageNo is 1, or appends
 * through loadMore otherwise. The page size, compared with defaultPageCount, decides whether the
 * refresh layout stops with or without "no more data", and a "-1" code ends in reLogin.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ContributionDetails;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ContributionListCallback extends BaseHttpCallback {
    final ContributionActivity activity;
    ContributionListCallback(ContributionActivity activity, Activity context, String memberName) {
        super(context, memberName);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity=activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        LogUtil2.e("接口调取失败："+response.i());
        // On failure, dataList is reset to an empty page, and it is passed to refresh on
        // page 1 or to loadMore otherwise.
        activity.dataList = new ArrayList<>();
        if (activity.pageNo == 1) {
            activity.adapter2.refresh(activity.dataList);
            if (activity.dataList.size() < activity.defaultPageCount) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                activity.refreshLayout.finishRefresh();
            }
        } else {
            activity.adapter2.loadMore(activity.dataList);
            if (activity.dataList.size() < activity.defaultPageCount) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
        }
    }
    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String res=response.a();
        ReturnValue returnValue= JsonUtil.parseReturnValue(res);
        String code = returnValue.getCode();
        // The list is reset before the code check, so every reply other than "1" is treated as an
        // empty page instead of reusing the previous page's list.
        activity.dataList=new ArrayList<>();
        if (code.equals("1")){
            ContributionDetails details =  JsonUtil.fromJson2(returnValue.getData(), ContributionDetails.class);
            activity.tvLivenessDetail.setText(details.getCurrentContribution()+"");
            // ContributionDetailAdapter compares against this value to hide the divider on the
            // last row.
            activity.loadedCount=details.getResultNum();
            activity.dataList=details.getDetailList();
        }
        // This block runs for every code, so the refresh or load-more indicator is stopped even
        // when a "-1" reply goes on to reLogin.
        if(activity.pageNo==1) {
            activity.adapter2.refresh(activity.dataList);
            // A short page ends loading. If defaultPageCount were 10, 7 items would finish with no
            // more data, while 10 items would leave further loads enabled.
            if(activity.dataList.size()<activity.defaultPageCount) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            }else {
                activity.refreshLayout.finishRefresh();
            }
        }else {
            activity.adapter2.loadMore(activity.dataList);
            if(activity.dataList.size()<activity.defaultPageCount) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                activity.refreshLayout.finishLoadMore();
            }
        }
        // Per its log text, "-1" marks an expired token, and a fresh login is started after the
        // list has been finished.
        if(code.equals("-1")){
            LogUtil2.e("token过期重新登录");
            activity.reLogin();
        }
    }
}
