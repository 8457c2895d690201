/*
 * Receives the server's reply to a payment check started from BuyCouponsActivity. The body is
 * parsed into a ReturnValue. Code "1" means the payment was verified, and PayVerifiedRunnable is
 * posted to the activity's UI thread; any other code shows a toast asking the user to pay or
 * verify again. Request errors go only to the base callback's handling.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class BuyCouponsPayCallback extends BaseHttpCallback {


    BuyCouponsPayCallback(BuyCouponsActivity buyCouponsActivity, Activity activity, String hint) {
        super(activity, hint);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = buyCouponsActivity;
    }

    /**
     * Screen that started the check; both the posted runnable and the toast reach the activity
     * through this field.
     */
    final BuyCouponsActivity activity;

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Only the base class's error handling runs; this class adds no screen update on failure.
        super.onError(response);
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String returnString = response.a();
        ReturnValue returnValue = JsonUtil.parseReturnValue(returnString);
        String code = returnValue.getCode();
        LogUtil2.e("返回值：" + code);
        if (code.equals("1")) {
            LogUtil2.e("test", "支付验证成功");
            // runOnUiThread keeps the view work in PayVerifiedRunnable on the main thread,
            // whichever thread delivers this reply.
            activity.runOnUiThread(new PayVerifiedRunnable(this));

        } else {
            // Every code other than "1" gets this same not-found message.
            Toast.makeText(BuyCouponsActivity.getContext(activity),"未检测到支付信息，请进行支付或重新验证",Toast.LENGTH_SHORT).show();
        }
    }
}
