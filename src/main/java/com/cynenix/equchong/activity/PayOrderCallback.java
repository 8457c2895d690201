/*
 * Handles the order request of BuyCouponsActivity, and both outcomes first clear the paying flag.
 * On success the response code picks exactly one branch. "1" builds a WeChat PayReq from the
 * returned order and sends it through the activity's API object, "-1" logs in again, "4" runs
 * PayVerifiedTask on the UI thread, "201" shows a toast and reloads tickets, and "0" or "3" show
 * the server message. Any other code does nothing further.
 */
package com.cynenix.equchong.activity;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.PayOrder;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class PayOrderCallback extends BaseHttpCallback {
    final BuyCouponsActivity activity;

    PayOrderCallback(BuyCouponsActivity buyCouponsActivity, Activity activity, String str) {
        super(activity, str);
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        this.activity = buyCouponsActivity;
    }

    @Override
    public void onError(f.f.a.j.g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The flag is cleared before the base handler, so it is reset even if that handler throws.
        BuyCouponsActivity.setIsPaying(this.activity, false);
        super.onError(response);
    }

    @Override
    public void onSuccess(f.f.a.j.g_2<String> response) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The flag is cleared before parsing, so it is already false if parsing throws.
        BuyCouponsActivity.setIsPaying(this.activity, false);
        ReturnValue parseReturnValue = JsonUtil.parseReturnValue(response.a());
        String code = parseReturnValue.getCode();
        if (code.equals("1")) {
            // The data is parsed as a PayOrder and only its WxOrderBean is kept to fill the
            // request fields below.
            PayOrder.WxOrderBean wxOrder = JsonUtil.fromJson2(parseReturnValue.getData(), PayOrder.class).getWxOrder();
            LogUtil2.e(parseReturnValue.getData());
            PayReq payReq = new PayReq();
            payReq.appId = wxOrder.getAppId();
            payReq.partnerId = wxOrder.getPartnerId();
            payReq.prepayId = wxOrder.getPrePayId();
            // A fixed literal, not taken from the response.
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = wxOrder.getNonceStr();
            // PayReq.timeStamp is a String, so the number is concatenated onto "", e.g. 12345
            // becomes "12345".
            payReq.timeStamp = "" + wxOrder.getTimestamp();
            payReq.sign = wxOrder.getAppSign();
            BuyCouponsActivity.getWxApi(this.activity).sendReq(payReq);
        } else if (code.equals("-1")) {
            this.activity.reLogin();
        } else if (code.equals("4")) {
            LogUtil2.e("服务器验证成功");
            // runOnUiThread runs the task at once when already on the UI thread; otherwise it
            // posts the task there.
            this.activity.runOnUiThread(new PayVerifiedTask(this));
        } else if (code.equals("201")) {
            Toast.makeText(BuyCouponsActivity.getContext(this.activity), "检测到已支付订单，实人完成", Toast.LENGTH_SHORT).show();
            LogUtil2.e("201");
            BuyCouponsActivity.loadTickets(this.activity);
        } else if (code.equals("0") || code.equals("3")) {
            // LENGTH_LONG is used here so the server's message stays visible longer than the fixed
            // 201 notice.
            Toast.makeText(BuyCouponsActivity.getContext(this.activity), parseReturnValue.getMessage(), Toast.LENGTH_LONG).show();
            LogUtil2.e("订单获取失败");
        }
    }
}
