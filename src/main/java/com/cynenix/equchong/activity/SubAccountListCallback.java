package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.SubAccountBean;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

/** One page of sub-accounts: page 0 replaces the list, later pages append. */
class SubAccountListCallback extends BaseHttpCallback {
    final SubAccountActivity activity;

    SubAccountListCallback(SubAccountActivity activity, Activity context, String loadingText) {
        super(context, loadingText);
        this.activity = activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        super.onError(response);
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(f.f.a.j.g_2<String> response) {
        String res = response.a();
        LogUtil2.e("dev子账号", res);
        ReturnValue returnValue = JsonUtil.parseReturnValue(res);
        String code = returnValue.getCode();
        if (code.equals("1")) {
            SubAccountBean bean = JsonUtil.fromJson2(returnValue.getData(), SubAccountBean.class);
            List<SubAccountBean.ListBean> page = bean.getList() == null ? new ArrayList<>() : bean.getList();
            boolean noMore = page.size() < activity.pageSize;
            if (activity.pageIndex == 0) {
                activity.adapter.refresh(page);
                if (noMore) {
                    activity.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    activity.refreshLayout.finishRefresh();
                }
            } else {
                activity.adapter.loadMore(page);
                if (noMore) {
                    activity.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    activity.refreshLayout.finishLoadMore();
                }
            }
        } else {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            if (code.equals("-1")) {
                activity.reLogin();
            } else {
                activity.showMessage(returnValue.getMessage());
            }
        }
    }
}
