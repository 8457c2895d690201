/*
 * Handles the answer to an earnings-detail request for PromoterPointDetalisActivity. On code "1"
 * it parses the data into PromoterPointAllBean and adds its root rows to the activity's list.
 * Then, depending on the activity's load type, it refreshes the adapter with the whole list (type
 * 0) or appends for a later page. It ends the refresh or load-more either with or without more
 * data to come.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PromoterPointAllBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

class PromoterPointDetailCallback extends BaseHttpCallback {
    /**
     * The activity owns the list, adapter, refresh layout and paging state that this callback
     * reads and updates.
     */
    final PromoterPointDetalisActivity activity ;
    PromoterPointDetailCallback(PromoterPointDetalisActivity baseActivity, Activity context, String s) {
        super(context, s);
        activity = baseActivity ;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        // The raw body is logged before parsing.
        String data = response.a();
        LogUtil2.e("xyz推广员收益明细", data);
        ReturnValue returnValue = JsonUtil.parseReturnValue(data);
        String code = returnValue.getCode();

        // Only code "1" adds the page; page one is redisplayed whatever the code.
        if (code.equals("1")) {
            PromoterPointAllBean bean = JsonUtil.fromJson2(returnValue.getData(), PromoterPointAllBean.class);
            activity.addPointToList(bean.getRoot()) ;
        }

        if (activity.getLoadType() == 0){
            activity.getRecyclerViewAdapter().refresh(activity.getAllList());
            // A page shorter than a full page (getTotalCount) is the last, e.g. 5 of 15.
            if (activity.getAllList().size() < activity.getTotalCount()) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                activity.refreshLayout.finishRefresh();
            }

        } else {
            if (code.equals("1")) {
                // The whole list is passed, not just the new page.
                activity.getRecyclerViewAdapter().loadMore(activity.getAllList());
            }
            if (activity.getAllList().size() < activity.getTotalCount()) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
        }

        // The token check comes last, so the list and refresh layout are settled before reLogin
        // runs.
        if (code.equals("-1")) {//token过期
            LogUtil2.e("token过期重新登录");
            activity.reLogin();
        }
    }

    @Override
    public void onError(g_2<String> response) {
        // The base callback's error handling runs first.
        super.onError(response);
        LogUtil2.e("接口调取失败：" + response.i());

        // On failure nothing is added: page one shows the current list again, a later page appends
        // nothing, and the same more-rows check is made.
        if (activity.getLoadType()==0) {
            activity.getRecyclerViewAdapter().refresh(activity.getAllList());

            if (activity.getAllList().size() < activity.getTotalCount()) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                activity.refreshLayout.finishRefresh();
            }
        } else {
            if (activity.getAllList().size() < activity.getTotalCount()) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
        }

    }
}
