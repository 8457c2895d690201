package com.cynenix.equchong.activity.announcement;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.InformationModel1;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;


import java.util.ArrayList;
import java.util.List;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Handles one response for the announcement list. It updates the adapter and then calls the
 * refresh layout once to end the request.
 */
class AnnounceListCallback extends BaseHttpCallback
{
    final AnnounceListActivity activity;

    AnnounceListCallback(AnnounceListActivity announcelistactivity, Activity activity1, String s)
    {
        super(activity1, s);
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = announcelistactivity;
    }

    @Override
    public void onError(g_2<String> httpresponse)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(httpresponse);
        Toast.makeText(AnnounceListActivity.getContext(activity), "\u6570\u636E\u8BF7\u6C42\u5931\u8D25", Toast.LENGTH_SHORT).show();
        // On failure a refresh (getLoadFlag being 1, as onSuccess tests it) ends the refresh, and
        // a load-more ends the load-more.
        if(AnnounceListActivity.getLoadFlag(activity) == 1)
            activity.refreshLayout.finishRefreshWithNoMoreData();
        else
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onSuccess(g_2<String> httpresponse)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ReturnValue returnvalue = JsonUtil.parseReturnValue(httpresponse.a());
        String s = returnvalue.getCode();
        // The list starts empty, so a code other than "1" on a load-more still appends an empty list.
        // The refresh layout is still called either way.
        List arraylist = new ArrayList<>();
        if(s.equals("1"))
        {
            InformationModel1 informationmodel = JsonUtil.fromJson2(returnvalue.getData(), InformationModel1.class);
            AnnounceListActivity.setUrl(activity, informationmodel.getUrl());
            LogUtil2.e("zhz", (new StringBuilder()).append("\u6D88\u606F\u6570\u91CF\uFF1A").append(AnnounceListActivity.getUrl(activity)).toString());
            arraylist.addAll(informationmodel.getNotice());
        }
        // A value of 1 replaces the adapter data, and any other value appends to it. onError tests
        // the same field the same way.
        if(!s.equals("1") && AnnounceListActivity.getLoadFlag(activity) == 1)
            activity.refreshLayout.finishRefresh();
        else if(AnnounceListActivity.getLoadFlag(activity) == 1)
        {
            AnnounceListActivity.getAdapter(activity).replaceData(arraylist);
            // A result shorter than getPageSize ends with no more to load. For example, when that
            // value is 10, 4 items end the list and 10 items leave load-more on.
            if(arraylist.size() < AnnounceListActivity.getPageSize(activity))
                activity.refreshLayout.finishRefreshWithNoMoreData();
            else
                activity.refreshLayout.finishRefresh();
        } else
        {
            AnnounceListActivity.getAdapter(activity).appendData(arraylist);
            if(arraylist.size() < AnnounceListActivity.getPageSize(activity))
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            else
                activity.refreshLayout.finishLoadMore();
        }
        // onSessionExpired runs only after the adapter and the refresh layout have already been
        // handled.
        if(s.equals("-1"))
            activity.reLogin();
    }
}
