/*
 * Handles the reply that carries charging-record totals. On code "1" the data is parsed as
 * PowerDetailsInfo, and its frequency and time fill tv_count and tv_time. Code "-1" asks for a new
 * login, and any other code leaves both labels as they were.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PowerDetailsInfo;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 获取充电记录的回调
 */

class PowerDetailCallback extends BaseHttpCallback {
    final PowerInfoActivity activity;

    /**
     * title is used only in the log tag for the success body, where it tells which request
     * produced that body.
     */
    final String title;

    PowerDetailCallback(PowerInfoActivity activity, Activity uiActivity, String s, String title) {
        super(uiActivity, s);
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        this.activity = activity;
        this.title = title;
    }


    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A failure is only logged, and the two labels keep their previous text.
        super.onError(response);
        LogUtil2.e("test", "onError");

    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String body = response.a();
        LogUtil2.e("xyz获取明细" + title, body.toString());
        ReturnValue returnValue = JsonUtil.parseReturnValue(body);
        String code = returnValue.getCode();
        if (code.equals("1")) {
            PowerDetailsInfo powerDetailsInfo = JsonUtil.fromJson2(returnValue.getData(), PowerDetailsInfo.class);
            // The empty-string prefix makes each argument a String whatever type the getter
            // returns; an int passed to TextView.setText would instead be read as a resource id.
            activity.tv_count.setText(""+powerDetailsInfo.getFrequency());
            activity.tv_time.setText(""+powerDetailsInfo.getTime());
        }


        if (code.equals("-1")) {
            LogUtil2.e("token过期重新登录");

            activity.reLogin();
        }
    }
}
