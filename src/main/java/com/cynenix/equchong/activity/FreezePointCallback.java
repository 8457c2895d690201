/*
 * Handles the response to FreezePointActivity's frozen-points detail request. A "1" reply is
 * parsed, and its entry list and frozen total are stored back in the activity. Page 0 then
 * replaces the adapter data and any later page appends to it. In both cases the refresh or
 * load-more state of refreshLayout is ended, and "-1" then triggers re-login. On error the same
 * layout calls run on the list the activity already holds. All shared state lives in the activity
 * and is reached through its static accessors.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.FreezePointNumBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class FreezePointCallback extends BaseHttpCallback {
    final FreezePointActivity freezePointActivity;

    FreezePointCallback(FreezePointActivity freezePointActivity, Activity activity, String tag) {
      super(activity, tag);
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      this.freezePointActivity = freezePointActivity;
    }


    @Override
    public void onError(g_2<String> response) {
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;

      super.onError(response);
      LogUtil2.e("接口调取失败：" + response.i());

      // The replace branch is taken when getPage is 0 here, but when it is 1 in
      // PointsDetailsCallback. Each must match its own activity.
      if ( FreezePointActivity.getPage(freezePointActivity) == 0) {
        // On error nothing new was parsed, so refresh redraws the list the activity already held.
        FreezePointActivity.getAdapter(freezePointActivity).refresh(FreezePointActivity.getList(freezePointActivity));

        // A list shorter than the getPageSize value picks the first layout call, otherwise the
        // second. For example, 20 of 50 versus 50 of 50.
        if(FreezePointActivity.getList(freezePointActivity).size() < FreezePointActivity.getPageSize(freezePointActivity))
          freezePointActivity.refreshLayout.finishRefreshWithNoMoreData();
        else
          freezePointActivity.refreshLayout.finishRefresh();
      }else {
        // A failed load-more appends nothing. Only the layout's end state is chosen, from the size
        // of the held list.
        if (FreezePointActivity.getList(freezePointActivity).size() <  FreezePointActivity.getPageSize(freezePointActivity))
          freezePointActivity.refreshLayout.finishLoadMoreWithNoMoreData();
        else
          freezePointActivity.refreshLayout.finishLoadMore();
      }

    }

    @Override
    public void onSuccess(g_2<String> response) {
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;

      String result=response.a();

      LogUtil2.e("xyz冻结明细",result.toString());
      ReturnValue returnValue = JsonUtil.parseReturnValue(result);
      String  code=returnValue.getCode();
      if (code.equals("1")){
         // The parsed bean is kept on the activity field and is then read for both the list and
         // the frozen total.
         freezePointActivity.freezePointNumBean = JsonUtil.fromJson2(returnValue.getData(),FreezePointNumBean.class);

         // This must run before the adapter update below, which reads the list back through
         // getList.
         FreezePointActivity.setList(freezePointActivity, freezePointActivity.freezePointNumBean.getList());
         // Concatenating with "" turns the frozen value into text for setText.
         freezePointActivity.tv_freeze_point.setText(""+freezePointActivity.freezePointNumBean.getFrozen());
         LogUtil2.e("xyz获取beanList",""+FreezePointActivity.getList(freezePointActivity).size());
      }

      // Runs for every code, so a "-1" response still finishes the layout before re-login;
      // load-more appends only on a "1" response.
      if (FreezePointActivity.getPage(freezePointActivity) == 0) {
        FreezePointActivity.getAdapter(freezePointActivity).refresh(FreezePointActivity.getList(freezePointActivity));
        if(FreezePointActivity.getList(freezePointActivity).size() < FreezePointActivity.getPageSize(freezePointActivity))
          freezePointActivity.refreshLayout.finishRefreshWithNoMoreData();
        else
          freezePointActivity.refreshLayout.finishRefresh();
      }else {

        // On any code other than "1" the held list is not appended again, but its size still
        // chooses the load-more end state below.
        if (code.equals("1"))
          FreezePointActivity.getAdapter(freezePointActivity).loadMore(FreezePointActivity.getList(freezePointActivity));
        if(FreezePointActivity.getList(freezePointActivity).size() < FreezePointActivity.getPageSize(freezePointActivity))
          freezePointActivity.refreshLayout.finishLoadMoreWithNoMoreData();
        else
          freezePointActivity.refreshLayout.finishLoadMore();
      }

      // Checked after the list and layout handling, so reLogin runs only once the layout has been
      // finished.
      if (code.equals("-1")){
        LogUtil2.e("token过期重新登录");
        freezePointActivity.reLogin();
      }
    }
  }
