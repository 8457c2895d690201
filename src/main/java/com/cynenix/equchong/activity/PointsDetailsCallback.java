package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PointsDetailsBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * Loads points details and updates the list adapter and refresh layout.
 */
class PointsDetailsCallback extends BaseHttpCallback {
    final CityPeopleActivity cityPeopleActivity;

    PointsDetailsCallback(CityPeopleActivity cityPeopleActivity, Activity activity, String tag) {
      super(activity, tag);
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      this.cityPeopleActivity = cityPeopleActivity;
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
      // When getPageNum is 1 the adapter data is replaced through refresh; otherwise nothing is
      // appended, as the failed page brought no rows. The layout calls run either way.
      if ( CityPeopleActivity.getPageNum(cityPeopleActivity) == 1) {
        CityPeopleActivity.getUserDetailsAdapter(cityPeopleActivity).refresh(CityPeopleActivity.getDetails(cityPeopleActivity));

        // The layout call depends on whether the list holds fewer items than the getPageSize
        // value. For example, 15 of 40 takes the first call and 40 of 40 the second.
        if(CityPeopleActivity.getDetails(cityPeopleActivity).size() < CityPeopleActivity.getPageSize(cityPeopleActivity))
          cityPeopleActivity.refreshLayout.finishRefreshWithNoMoreData();
        else
          cityPeopleActivity.refreshLayout.finishRefresh();
      }else {
        if (CityPeopleActivity.getDetails(cityPeopleActivity).size() <  CityPeopleActivity.getPageSize(cityPeopleActivity))
          cityPeopleActivity.refreshLayout.finishLoadMoreWithNoMoreData();
        else
          cityPeopleActivity.refreshLayout.finishLoadMore();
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

      LogUtil2.e("xyz获取流量包明细",result);
      ReturnValue returnValue = JsonUtil.parseReturnValue(result);
      String code=returnValue.getCode();
      if (code.equals("1")){
        PointsDetailsBean pointsDetailsBean =JsonUtil.fromJson2(returnValue.getData(), PointsDetailsBean.class);
        CityPeopleActivity.setDetails(cityPeopleActivity, pointsDetailsBean.getDetails());
        // loadedCount is set from the server's total count, not from this page's size.
        cityPeopleActivity.loadedCount = pointsDetailsBean.getTotalCount();
      }

      // This block runs for every code, including "-1", so the list is settled before re-login is
      // triggered; load-more appends only on a "1" response.
      if (CityPeopleActivity.getPageNum(cityPeopleActivity) == 1) {
        CityPeopleActivity.getUserDetailsAdapter(cityPeopleActivity).refresh(CityPeopleActivity.getDetails(cityPeopleActivity));
        if(CityPeopleActivity.getDetails(cityPeopleActivity).size() < CityPeopleActivity.getPageSize(cityPeopleActivity))
          cityPeopleActivity.refreshLayout.finishRefreshWithNoMoreData();
        else
          cityPeopleActivity.refreshLayout.finishRefresh();
      }else {

        if (code.equals("1"))
          CityPeopleActivity.getUserDetailsAdapter(cityPeopleActivity).loadMore(CityPeopleActivity.getDetails(cityPeopleActivity));
        if(CityPeopleActivity.getDetails(cityPeopleActivity).size() < CityPeopleActivity.getPageSize(cityPeopleActivity))
          cityPeopleActivity.refreshLayout.finishLoadMoreWithNoMoreData();
        else
          cityPeopleActivity.refreshLayout.finishLoadMore();
      }

      if (code.equals("-1")){
      LogUtil2.e("token过期重新登录");
      cityPeopleActivity.reLogin();}
    }
  }
