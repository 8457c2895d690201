/*
 * Handles one page of the points-detail list. On code "1" the parsed PointNumBean's rows are
 * appended through addShopList and the total label is updated, and after any reply the adapter and
 * refresh layout are brought to a finished state. Page 1 is the first page and redraws the whole
 * adapter, while later pages end the load-more gesture instead. Both paths use the same size test
 * against pageSize to decide whether more data exists.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PointNumBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/*
* 积分详情
* */
class PointDetailCallback extends BaseHttpCallback {
    final PointdetailActivity activity;

    PointDetailCallback(PointdetailActivity activity, Activity uiActivity, String s) {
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

        // 第一页整体刷新，其余页失败时不追加
        if (activity.page == 1) {
            activity.pointdetailAdapter.refresh(activity.list);
            // A list smaller than pageSize is read as the last page: with pageSize 10, 7 held rows
            // end with no more data, while 10 or more leave paging open.
            if (activity.list.size() < activity.pageSize) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                activity.refreshLayout.finishRefresh();
            }
        } else {
            // A failed later page adds no rows, so this test runs on the rows already held.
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
        ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
        String code = returnValue.getCode();
        // Only "1" appends rows, sets pageIndex from getResultNum and updates the total label.
        // Other codes keep the old rows and labels; page 1 is still redrawn, a later page appends nothing.
        if (code.equals("1")) {
            activity.pointNumBean = JsonUtil.fromJson2(returnValue.getData(), PointNumBean.class);
            activity.addShopList(activity.pointNumBean.getBeanList());
            activity.pageIndex = activity.pointNumBean.getResultNum();
            activity.tvpointDetail.setText("" + activity.pointNumBean.getBeanNum());
        }

        if (activity.page == 1) {
            activity.pointdetailAdapter.refresh(activity.list);
            if (activity.list.size() < activity.pageSize) {
                activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                activity.refreshLayout.finishRefresh();
            }
        } else {
            if (code.equals("1")) {
                // loadMore gets the whole activity.list, not only the newly added rows.
                activity.pointdetailAdapter.loadMore(activity.list);
            }
            if (activity.list.size() < activity.pageSize) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                activity.refreshLayout.finishLoadMore();
            }
        }
        // Re-login comes after the list handling, so the refresh or load-more state is also closed
        // on a "-1" reply.
        if (code.equals("-1")) {
            LogUtil2.e("token过期重新登录");
            activity.reLogin();
        }

    }
}
