package com.cynenix.equchong.activity.business;

import android.app.Activity;
import android.view.View;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ProChangeListBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * A page of exchange records: page 0 replaces the list, later pages are added; a page shorter than
 * 10 ends the paging; an empty list shows im_nolist; code "-1" asks to log in again.
 */
class ProChangeListCallback extends BaseHttpCallback {
    final ProChangeListActivity activity;

    ProChangeListCallback(ProChangeListActivity listActivity, Activity activity1, String s) {
        super(activity1, s);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = listActivity;
    }

    @Override
    public void onError(g_2<String> response) {
        super.onError(response);
        show(new ArrayList<>());
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        List<ProChangeListBean.DataBean.ListBean> list = new ArrayList<>();
        if ("1".equals(returnValue.getCode())) {
            activity.listBean = JsonUtil.fromJson2(response.a(), ProChangeListBean.class);
            if (activity.listBean.getData() != null && activity.listBean.getData().getList() != null) {
                list.addAll(activity.listBean.getData().getList());
            }
        } else if (!"-1".equals(returnValue.getCode())) {
            ToastUtils.showToast(returnValue.getMessage());
        }
        show(list);
        if ("-1".equals(returnValue.getCode())) {
            activity.reLogin();
        }
    }

    private void show(List<ProChangeListBean.DataBean.ListBean> list) {
        if (activity.pageNo == 0) {
            activity.adapter.setData(list);
            if (list.size() < 10) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                activity.refreshLayout.finishRefresh();
            }
        } else {
            activity.adapter.addData(list);
            if (list.size() < 10) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
        }
        activity.imNolist.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
