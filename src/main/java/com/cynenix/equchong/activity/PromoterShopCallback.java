/*
 * Handles one page of the promoted-shop list. Code "1" parses a PromoterShopBean and appends its
 * merchants through addShopList, and every reply then either redraws page 0 or ends the load-more
 * of a later page. Whether paging continues is decided by comparing the number of rows held with
 * pageSize. Code "-1" also asks for a new login once the list state is settled.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PromoterShopBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 获取推广店铺回调
 */

class PromoterShopCallback extends BaseHttpCallback {
    final PromoterShopActivity activity;

    PromoterShopCallback(PromoterShopActivity activity, Activity uiActivity, String s) {
        super(uiActivity, s);
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        this.activity = activity;
    }


    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        LogUtil2.e("接口调取失败：" + response.i());
        // 第一页整体刷新，其余页失败时不追加 (the first page is page 0, as on success)
        if (activity.page == 0) {
            // The adapter is refreshed with the rows already held, since a failed request added
            // none.
            activity.promoterAdapter.refresh(activity.list);
            // For example, with pageSize 20, 12 held rows end with no more data, while 20 or more
            // keep paging open.
            if (activity.list.size() < activity.pageSize) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                activity.refreshLayout.finishRefresh();
            }
        } else {
            if (activity.list.size() < activity.pageSize) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String body = response.a();
        LogUtil2.e("xyz获取推广店铺", body);
        ReturnValue returnValue = JsonUtil.parseReturnValue(body);
        String code = returnValue.getCode();
        // Only code "1" parses data and appends shops. Any other code still redraws the first page
        // below from the rows already held, and appends nothing to a later page.
        if (code.equals("1")) {
            // promoterShopBean is stored on the activity and replaced by each successful page.
            activity.promoterShopBean = JsonUtil.fromJson2(returnValue.getData(), PromoterShopBean.class);

            activity.addShopList(activity.promoterShopBean.getMerchantInfoList());
        }

        if (activity.page == 0) {
            activity.promoterAdapter.refresh(activity.list);
            if (activity.list.size() < activity.pageSize) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                activity.refreshLayout.finishRefresh();
            }
        } else {
            if (code.equals("1")) {
                // Only a successful later page calls loadMore, and it passes the whole
                // activity.list rather than only the new merchants.
                activity.promoterAdapter.loadMore(activity.list);
            }
            if (activity.list.size() < activity.pageSize) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
        }

        // This check comes after the list handling, so the refresh or load-more state is finished
        // before re-login.
        if (code.equals("-1")) {
            LogUtil2.e("token过期重新登录");
            activity.reLogin();
        }

    }
}
