/*
 * Handles the reply to a verification check made after a scan in ScanActivity. The reply data is
 * parsed into ShopCheckDeviceBean before the code is examined. Code "1" forwards the bean to
 * toScanResult, while "0" shows the server message in a long toast and closes the screen.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.ShopCheckDeviceBean;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ScanCheckCallback extends BaseHttpCallback {
    final ScanActivity activity;

    ScanCheckCallback(ScanActivity activity, Activity context, String memberName) {
        super(context, memberName);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onError(response);
        LogUtil2.e("接口调取失败："+response.i());
    }
    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String res=response.a();
        LogUtil2.e("dev核销详情",res);
        ReturnValue returnValue= JsonUtil.parseReturnValue(res);
        String code= returnValue.getCode();
        // The data is parsed before the code is checked, but the bean is used only when the code
        // is "1".
        ShopCheckDeviceBean shopCheckDeviceBean= JsonUtil.fromJson2(returnValue.getData(),ShopCheckDeviceBean.class);
        if(code.equals("1")){
            activity.toScanResult(shopCheckDeviceBean);
        }
        if(code.equals("0")){
            Toast.makeText(activity,returnValue.getMessage(), Toast.LENGTH_LONG).show();
            // Finishing after the toast ends the scan flow on a "0" reply. Other codes, such as
            // "-1", leave the screen open with no message.
            activity.finish();
        }
    }
}
