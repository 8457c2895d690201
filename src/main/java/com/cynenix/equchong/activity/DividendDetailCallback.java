/*
 * Turns the detail-list response into list updates on DividendDetailActivity. The response text is
 * parsed, and a page with code "1" is stored on the activity through its static accessors. The
 * page index then decides whether the list is replaced (page 0) or appended to. Every path,
 * success or error, ends the refresh layout's pull-down or load-more state so its spinner stops,
 * and code "-1" also sends the user to log in again.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.DivedendDetailBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

/**
 * 活力值明细接口回调：加载明细列表、维护上拉/下拉刷新状态，TOKEN 过期时跳转登录。
 */
class DividendDetailCallback extends BaseHttpCallback {
  /**
   * 请求结束后更新其列表与刷新状态的 Activity
   */
  final DividendDetailActivity activity;


  DividendDetailCallback(DividendDetailActivity activity, Activity context, String tag) {
    super(context, tag);
    this.activity = activity;
  }

  @Override public void onError(g_2<String> response) {
    super.onError(response);
    LogUtil2.e( "接口调取失败："+response.i());
    // When the first page fails, the items already held are shown again. With a page size of 10
    // and 4 items held, the refresh ends with no more data.
    if (DividendDetailActivity.getPageIndex(activity)==0){
      DividendDetailActivity.getAdapter(activity).refresh(DividendDetailActivity.getItems(activity));
      if (DividendDetailActivity.getItems(activity).size()<DividendDetailActivity.getPageSize(activity)){
        activity.refreshLayout.finishRefreshWithNoMoreData();
      }else {
        activity.refreshLayout.finishRefresh();
      }
    }else {
      activity.refreshLayout.finishLoadMore();
    }
  }

  @Override public void onSuccess(g_2<String> response) {
    String json = response.a();
    LogUtil2.e( "dev获取活力值明细", json.toString());
    String code;
    ReturnValue returnBean = JsonUtil.parseReturnValue(json);
    code = returnBean.getCode();
    if (code.equals("1")){
      // The bean is stored before the items because the items are read back from it.
      DividendDetailActivity.setDetailBean(activity, JsonUtil.fromJson2(returnBean.getData(),DivedendDetailBean.class));
      DividendDetailActivity.setItems(activity, DividendDetailActivity.getDetailBean(activity).getList());
    }
    // Any code but "1" leaves the list as it was and only stops the spinner.
    if (!code.equals("1")) {
      if (DividendDetailActivity.getPageIndex(activity) == 0) {
        activity.refreshLayout.finishRefresh();
      } else {
        activity.refreshLayout.finishLoadMore();
      }
    } else if (DividendDetailActivity.getPageIndex(activity) == 0) {//第一页
      DividendDetailActivity.getAdapter(activity).refresh(DividendDetailActivity.getItems(activity));
      if (DividendDetailActivity.getItems(activity).size()<DividendDetailActivity.getPageSize(activity)){
        activity.refreshLayout.finishRefreshWithNoMoreData();
      }else {
        activity.refreshLayout.finishRefresh();
      }
    } else {
      // items now holds only the new page, so the size check below looks at that page alone. For
      // example, 3 rows against a page size of 10 ends loading with no more data.
      DividendDetailActivity.getAdapter(activity).loadMore(DividendDetailActivity.getItems(activity));
      if (DividendDetailActivity.getItems(activity).size()<DividendDetailActivity.getPageSize(activity)){
        activity.refreshLayout.finishLoadMoreWithNoMoreData();
      }else {
        activity.refreshLayout.finishLoadMore();
      }
    }
    // Reached after the spinner is already stopped, since "-1" takes the non-"1" branch above.
    if( code.equals("-1")){
      LogUtil2.e("token过期重新登录");
      activity.reLogin();
    }
  }
}
