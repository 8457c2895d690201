package com.cynenix.equchong.activity.mine;

import android.app.Activity;
import android.view.View;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.FeedBackListBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.google.gson.Gson;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * A page of the user's feedback: page 0 replaces the list, a later page adds to it; an empty list
 * shows the no-list picture. Another code shows why not.
 */
class FeedBackListCallback extends BaseHttpCallback {
    final FeedBackListActivity activity;

    FeedBackListCallback(FeedBackListActivity activity, Activity host, String message) {
        super(host, message);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onSuccess(g_2<String> response) {
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
        }
        if (!"1".equals(returnValue.getCode())) {
            ToastUtils.showToast(returnValue.getMessage());
            return;
        }
        FeedBackListBean bean = new Gson().fromJson(returnValue.getData(), FeedBackListBean.class);
        if (activity.page == 0) {
            activity.adapter.setData(bean.getList());
        } else {
            activity.adapter.addData(bean.getList());
        }
        boolean empty = activity.adapter.getItemCount() == 0;
        activity.imNolist.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.refreshLayout.setEnableLoadMore(bean.getList() != null && bean.getList().size() >= 10);
    }
}
