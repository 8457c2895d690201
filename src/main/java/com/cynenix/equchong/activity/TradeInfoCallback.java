/*
 * Handles the reply that loads the scan-page base info for UserCodeActivity. On code "1" it stores
 * the decoded TradeInfo in the activity and then calls wv_eqc. On "-1" it calls reLogin. Errors go
 * to the base class first and are then logged.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.TradeInfo;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class TradeInfoCallback extends BaseHttpCallback {
    final UserCodeActivity activity;

    TradeInfoCallback(UserCodeActivity activity, Activity t, String tag) {
        super(t, tag);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = activity;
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
        String result = response.a();
        ReturnValue returnValue = JsonUtil.parseReturnValue(result);
        String code = returnValue.getCode();
        LogUtil2.e("qlw获取扫一扫基础信息", result.toString());
        if (code.equals("1")) {
            // tradeInfo is set before wv_eqc runs, so that call sees the new data.
            activity.tradeInfo = JsonUtil.fromJson2(returnValue.getData(), TradeInfo.class);
            activity.wv_eqc();
        }
        // Checked on its own; codes other than "1" and "-1" change nothing.
        if (code.equals("-1")) {
            activity.reLogin();
        }
    }
}
