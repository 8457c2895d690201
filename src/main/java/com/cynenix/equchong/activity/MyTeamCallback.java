/*
 * Handles the team-summary response for MyTeamActivity. It parses the data into fansBean and, on
 * code "1", copies the counts and activity values into the activity's fields before calling
 * MyTeamActivity.showCounts. Code "-1" triggers reLogin. Errors are only passed to the base class
 * and logged.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.MyFansBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class MyTeamCallback extends BaseHttpCallback {
    final MyTeamActivity activity;

    MyTeamCallback(MyTeamActivity myTeamActivity, Activity activity, String str) {
        super(activity, str);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = myTeamActivity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        // No field of the activity is touched on error, so the values from the last successful
        // response stay in place.
        LogUtil2.e("接口调取失败：" + response.i());
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String body = response.a();
        ReturnValue parseReturnValue = JsonUtil.parseReturnValue(body);
        String code = parseReturnValue.getCode();
        LogUtil2.e("Team", "粉丝头部返回数据：" + body);
        // fansBean is replaced before the code is checked, so a non-"1" response still overwrites
        // the previous one.
        this.activity.fansBean = JsonUtil.fromJson2(parseReturnValue.getData(), MyFansBean.class);
        if (code.equals("1")) {
            this.activity.fansBean.getTeamMsg().getPhone();
            this.activity.fansNum = this.activity.fansBean.getTeamActivity().getFsNum();
            this.activity.teamActivity = this.activity.fansBean.getTeamActivity().getTeamActivity();
            this.activity.heroActivity = this.activity.fansBean.getTeamActivity().getHeroActivit();
            // Integer.parseInt throws NumberFormatException if the union value is not a decimal
            // integer string, and the count fields after it then stay unchanged.
            this.activity.unionActivity = Integer.parseInt(this.activity.fansBean.getUnionActivity());
            this.activity.confirmNum = this.activity.fansBean.getNum().getConfirmNum();
            this.activity.fansTotalNum = this.activity.fansBean.getNum().getFsTotalNum();
            // Derived locally rather than sent, e.g. 20 total and 12 confirmed give 8 unconfirmed.
            this.activity.unconfirmedNum = this.activity.fansTotalNum - this.activity.confirmNum;
            // Called only after every count field above has been assigned.
            MyTeamActivity.showCounts(this.activity);
        }
        if (code.equals("-1")) {
            LogUtil2.e("token过期重新登录");
            this.activity.reLogin();
        }
    }
}
