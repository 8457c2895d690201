/*
 * Handles the server reply to an order request from AuthenticationActivity, and both outcomes
 * first clear the activity's checking flag. A "1" reply becomes a WeChat PayReq built from the
 * returned order, sent through the activity's shared API object. "-1" re-logs in. "4" and "201"
 * both refresh user info, and "4" also posts a success runnable. "0" and "3" show the server
 * message in a toast, and any other code does nothing.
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

import f.f.a.j.g_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

class PayOrderCallback2 extends BaseHttpCallback {
    final AuthenticationActivity authActivity;

    PayOrderCallback2(AuthenticationActivity authActivity, Activity activity, String tag) {
      super(activity, tag);
      if (this == null) {
        F5575b270.access$0();
      }
      Exist.started();
      this.authActivity = authActivity;
    }


  @Override
  public void onError(g_2<String> response) {
    if (this == null) {
      F5575b270.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Cleared before the base handler runs, so a failed request does not leave the checking state
    // set.
    AuthenticationActivity.setIsChecking(authActivity, false);
    super.onError(response);
  }

  @Override
  public void onSuccess(g_2<String> response) {
    if (this == null) {
      F5575b270.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    AuthenticationActivity.setIsChecking(authActivity, false);
    ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
    String code = returnValue.getCode();

    if (code.equals("1")) {
      PayOrder payOrder = JsonUtil.fromJson2(returnValue.getData(), PayOrder.class);
      PayOrder.WxOrderBean wxOrderBean = payOrder.getWxOrder();
      LogUtil2.e(returnValue.getData());

      PayReq payReq = new PayReq();
      payReq.appId = wxOrderBean.getAppId();
      payReq.partnerId = wxOrderBean.getPartnerId();
      payReq.prepayId = wxOrderBean.getPrePayId();
      // packageValue is a fixed literal, not a server field. timeStamp is turned into a string by
      // concatenation.
      payReq.packageValue = "Sign=WXPay";
      payReq.nonceStr = wxOrderBean.getNonceStr();
      payReq.timeStamp = wxOrderBean.getTimestamp() + "";
      payReq.sign = wxOrderBean.getAppSign();
      AuthenticationActivity.getWxApi().sendReq(payReq);

      // Each handled code returns, so at most one branch runs per reply.
      return;
    }

    if (code.equals("-1")) {
      authActivity.reLogin();
      return;
    }

    if (code.equals("4")) {
      LogUtil2.e("服务器验证成功");
      // The runnable is posted to the UI thread, while getUserInfo runs at once on the current
      // thread, so it can finish first.
      authActivity.runOnUiThread(new VerifySuccessRunnable(this));
      AuthenticationActivity.getUserInfo(authActivity);

      return;
    }
    if (code.equals("201")) {
      Toast.makeText(AuthenticationActivity.getContext(authActivity), "检测到已支付订单，实人完成", Toast.LENGTH_SHORT).show();
      LogUtil2.e("201");
      AuthenticationActivity.getUserInfo(authActivity);

      return;
    }
    // Only "0" and "3" reach the toast below; codes not listed above are ignored.
    if (!code.equals("0") && !code.equals("3")) {
      return;
    }
    Toast.makeText(AuthenticationActivity.getContext(authActivity), returnValue.getMessage(), Toast.LENGTH_LONG).show();
    LogUtil2.e("订单获取失败");
  }


}
