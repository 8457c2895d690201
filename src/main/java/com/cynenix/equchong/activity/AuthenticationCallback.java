/*
 * Handles the reply about real-person certification status. The body is parsed into a ReturnValue,
 * and on code "1" its data is read as a RealCertification whose pay status and real status drive
 * the activity's views. Code "-1" sends the user to log in again, and any other code shows the
 * server message as a short toast. Failures are only logged before the base callback handles them.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.RealCertification;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 获取实人认证信息
 */

class AuthenticationCallback extends BaseHttpCallback {
    final AuthenticationActivity activity;

    AuthenticationCallback(AuthenticationActivity activity, Activity uiActivity, String s) {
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
        LogUtil2.e("调用失败");
        super.onError(response);


    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String body = response.a();

        ReturnValue returnValue = JsonUtil.parseReturnValue(body);

        LogUtil2.e("xyz获取实人认证状态", body);
        String code = returnValue.getCode();
        // getCode must not return null here, since equals is called on its result.
        if (code.equals("1")) {
            LogUtil2.e("test", "返回值：" + body);
            RealCertification realCertification = JsonUtil.fromJson2(returnValue.getData(), RealCertification.class);
            LogUtil2.e("test", "状态码：" + realCertification.getRealStatus());

            activity.showView(realCertification.getPayStatus());

            String realName = realCertification.getRealName();
            if (realCertification.getRealStatus() == 2) {
                // Only status 2 fills the verified labels. The name's first character is replaced
                // by "*", so "ABC" shows as "*BC", and realName needs at least one character or
                // substring throws.
                String substring = realName.substring(1);
                activity.tv_name_pass.setText("姓名:*" + substring);
                String idNumber = realCertification.getIdNumber();

                activity.tv_idcard_pass.setText("身份证号:" + idNumber);
            }
            activity.setReal(realCertification.getRealStatus());
            LogUtil2.e("xyz实人状态", "" + realCertification.getRealStatus());
            // Returning here skips the toast below, which is meant only for codes other than "1"
            // and "-1".
            return;
        } else if (code.equals("-1")) {
            activity.reLogin();
        }

        if (!code.equals("-1")) {
            Toast.makeText(activity.context, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
