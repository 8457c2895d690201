/*
 * Handles the reply to saving a delivery address: the body is parsed into a ReturnValue and its
 * code picks the outcome. Code "1" shows the message and closes the editing activity, "0" shows
 * the message and keeps it open, "-1" asks for a new login, and any other code does nothing.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

/**
 * 编辑收货地址回调
 */

class EditAddressCallback extends BaseHttpCallback {
    final EditAdderssActivity activity;

    EditAddressCallback(EditAdderssActivity activity, Activity uiActivity, String s) {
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
        // A failure reaches only the base callback and the log; finish is not called, so the
        // editing screen stays open.
        super.onError(response);
        LogUtil2.e("接口调取失败：" + response.i());

    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String body = response.a();
        LogUtil2.e("xyz上传收货地址", body);
        ReturnValue returnValue = JsonUtil.parseReturnValue(body);
        String code = returnValue.getCode();
        // The three checks are separate ifs, but a code can equal at most one of the values, so at
        // most one branch runs; a null code throws.
        if (code.equals("1")) {
            ToastUtils.showToast(returnValue.getMessage());
            activity.finish();
        }
        if (code.equals("0")) {
            ToastUtils.showToast(returnValue.getMessage());
        }


        if (code.equals("-1")) {
            LogUtil2.e("token过期重新登录");
            activity.reLogin();
        }

    }
}
