/*
 * Turns each "/api/beanDetails" response into the state of LivenessActivity. On code "1" it
 * replaces the activity's row list with the returned page and sets resultNum and the summary text.
 * It then refreshes or appends to the adapter and closes the refresh or load-more gesture. Whether
 * more pages may be requested is decided by comparing the row count with the page size, and code
 * "-1" calls reLogin once the list has been settled.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.DetailBeans;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import java.math.BigDecimal;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class LivenessDetailCallback extends BaseHttpCallback {
    final LivenessActivity activity;

    /**
     * livenessActivity is kept for its fields; activity and str go only to BaseHttpCallback.
     */
    LivenessDetailCallback(LivenessActivity livenessActivity, Activity activity, String str) {
        super(activity, str);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = livenessActivity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The base class handles the error before the list and the refresh layout are settled.
        super.onError(response);
        LogUtil2.e("接口调取失败：" + response.i());
        // This repeats the refresh choice and the size test from b, so the list view settles the
        // same way after a failed call as after a successful one; a failed load-more appends nothing.
        if (LivenessActivity.getPageNo(this.activity) == 1) {
            LivenessActivity.getAdapter(this.activity).refresh(LivenessActivity.getActivityList(this.activity));
            if (LivenessActivity.getActivityList(this.activity).size() < LivenessActivity.getPageSize(this.activity)) {
                this.activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                this.activity.refreshLayout.finishRefresh();
            }
        } else {
            if (LivenessActivity.getActivityList(this.activity).size() < LivenessActivity.getPageSize(this.activity)) {
                this.activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                this.activity.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ReturnValue parseReturnValue = JsonUtil.parseReturnValue(response.a());
        String code = parseReturnValue.getCode();
        if (code.equals("1")) {
            DetailBeans detailBeans = JsonUtil.fromJson2(parseReturnValue.getData(), DetailBeans.class);
            // The summary joins both values with "+", e.g. 12.5 and 3 give "12.5+3".
            BigDecimal basicActivity = detailBeans.getBasicActivity();
            BigDecimal addicionActivity = detailBeans.getAddicionActivity();
            this.activity.resultNum = detailBeans.getResultNum();
            // The list now holds only this page. For pages after the first, the adapter's loadMore
            // adds it below the rows already shown.
            LivenessActivity.setActivityList(this.activity, detailBeans.getActivityList());
            this.activity.tvLivenessDetail.setText(basicActivity + "+" + addicionActivity);
        }
        // This block runs for every code, so the list state is settled even when code is not "1";
        // load-more appends only on a "1" response.
        if (LivenessActivity.getPageNo(this.activity) == 1) {
            // When the code is not "1", activityList still holds the rows of the previous
            // response, so the refresh and the size test below use those.
            LivenessActivity.getAdapter(this.activity).refresh(LivenessActivity.getActivityList(this.activity));
            // Example with pageSize 15: a first page of 15 rows finishes normally and allows
            // pulling up, while 9 rows finish with no more data.
            if (LivenessActivity.getActivityList(this.activity).size() < LivenessActivity.getPageSize(this.activity)) {
                this.activity.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                this.activity.refreshLayout.finishRefresh();
            }
        } else {
            if (code.equals("1")) {
                LivenessActivity.getAdapter(this.activity).loadMore(LivenessActivity.getActivityList(this.activity));
            }
            if (LivenessActivity.getActivityList(this.activity).size() < LivenessActivity.getPageSize(this.activity)) {
                this.activity.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                this.activity.refreshLayout.finishLoadMore();
            }
        }
        // Checked after the list handling, so the refresh or load-more indicator is already closed
        // before reLogin runs.
        if (code.equals("-1")) {
            LogUtil2.e("token过期重新登录");
            this.activity.reLogin();
        }
    }
}
