/*
 * Checks the server's answer to a payment verification for AuthenticationActivity. Code "1"
 * reloads user info and closes the progress dialog, and any other code tells the user no payment
 * was found.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class PaymentVerifyCallback extends BaseHttpCallback{
    final AuthenticationActivity activity;

    PaymentVerifyCallback(AuthenticationActivity activity, Activity context, String memberName) {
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
        // Only the base class's error handling runs; nothing is logged or shown here.
        super.onError(response);
    }
    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String res=response.a();
        ReturnValue returnValue= JsonUtil.parseReturnValue(res);
        String code = returnValue.getCode();
        LogUtil2.e("返回值："+code);
        if (code.equals("1")){
            LogUtil2.e("test","支付验证成功");
            // Both steps are posted through runOnUiThread so they run on the main thread, in
            // order: first getUserInfo(1), then the dialog is dismissed.
            activity.runOnUiThread(() -> {
                activity.getUserInfo(1);
                activity.mProgressDialog.dismiss();
            });
        }else {
            // Shown for every code other than "1", including "0" and "-1".
            Toast.makeText(activity.mContext, "未检测到支付信息，请进行支付或重新验证", Toast.LENGTH_SHORT).show();
        }
    }
}
