/*
 * Handles the reply to CityPeopleActivity's points request. A "1" reply is parsed as PointsBean
 * and its points are shown in tvLivenessDetail. A "-1" reply triggers reLogin, and any other code
 * changes nothing. Errors go to the base handler and are then logged.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PointsBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class PointsCallback extends BaseHttpCallback {
    final CityPeopleActivity cityPeopleActivity;

    PointsCallback(CityPeopleActivity cityPeopleActivity, Activity activity, String tag) {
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
    }

    @Override
    public void onSuccess(g_2<String> response) {
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;

      ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
      String code = returnValue.getCode();
      if (code.equals("1")){
        PointsBean  pointsBean= JsonUtil.fromJson2(returnValue.getData(), PointsBean.class);
        // Appending "" turns the points value into text before setText.
        cityPeopleActivity.tvLivenessDetail.setText(pointsBean.getPoints()+"");

      }
      // This is a separate if rather than an else, but "1" and "-1" cannot both match, so at most
      // one branch runs.
      if (code.equals("-1")) {
        LogUtil2.e("token过期重新登录");
        cityPeopleActivity.reLogin();
      }

    }
  }
