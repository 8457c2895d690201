/*
 * Hosts the power shop web page in a WebView and pays its orders through WeChat. The page is
 * loaded with the token from the webToken extra and talks to the activity through the JsBridge
 * registered as PIX_JS_BRIDGE. When the page asks to pay, upOrderPay keeps the order, and the
 * signed prepay request is sent on the main thread. A pay result arriving as a String on the
 * EventBus is written onto the kept order and sent back to the page through the bridge.
 */
package com.cynenix.equchong.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cynenix.equchong.R;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.JsBridge;
import com.cynenix.equchong.model.PayOrder;
import com.cynenix.equchong.model.PowerOrderBean;
import com.cynenix.equchong.model.callback.power.PowerShopCallback;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.LogUtil2;

import org.greenrobot.eventbus.Subscribe;

import paystandin.WxPayStandIn;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class PowerShopActivity
    extends BaseActivity implements PowerShopCallback {

  private static final String encodedStringTable = "~L2FwaS9nbHBheS9wcmVwYXk=~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~Y2FuY2Vs~ZmFpbA==~c3VjY2Vzcw==~d3gxNzllOTE1ZmQ4YTg0YjQ2~d3hQYXlDYW5jZWw=~d3hQYXlGYWls~d3hQYXlTdWNjZXNz~emh65pSv5LuY5Y+W5raI~emh65pSv5LuY5aSx6LSl~emh65pSv5LuY5oiQ5Yqf~emh66K6i5Y2V5L+h5oGvcGFyYW1z~";
  @BindView(R.id.wv_content)
  WebView wvContent;

  @BindView(R.id.view_bar)
  View view_bar;

  private String token;
  private String shopUrl = "";
  private IWXAPI wxApi;
  private JsBridge jsBridge;
  private int statusBarHeight;
  /**
   * The order last asked to be paid; until then it is null, and any pay result is dropped.
   */
  private PowerOrderBean orderBean;
  private String orderNo;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.buy_flow_activity);
    ButterKnife.bind(this);
    EventBusUtil.register(this);
    statusBarHeight = adjustStatusBar(view_bar);
    token = getIntent().getStringExtra("webToken");
    initView();
  }

  private void initView() {
    wxApi = WXAPIFactory.createWXAPI(this, null);
    wxApi.registerApp("WECHAT_APP_ID");
    jsBridge = new JsBridge(this, wvContent);
    // The token is appended straight after webShopUrl with no separator added here, followed by
    // statusBar=0.
    shopUrl = Check.webShopUrl+"token="+token+"&statusBar=" + "0";
    LogUtil2.e("dev活力商城URL", Check.webShopUrl);
    wvContent.setVerticalScrollBarEnabled(false);
    WebSettings settings = wvContent.getSettings();
    settings.setDomStorageEnabled(true);
    wvContent.getSettings().setSupportMultipleWindows(false);
    settings.setJavaScriptEnabled(true);
    // setMixedContentMode exists from API 21. Compatibility mode lets a secure page load some
    // insecure content, such as images.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    wvContent.getSettings().setBlockNetworkImage(false);
    // The page reaches jsBridge under the global name PIX_JS_BRIDGE.
    wvContent.addJavascriptInterface(jsBridge, "PIX_JS_BRIDGE");
    wvContent.loadUrl(shopUrl);
    wvContent.setWebViewClient(new ShopWebViewClient(this));
  }

  /**
   * The page asks to pay one of its orders (called on the bridge's thread): the server prepares
   * the WeChat order, then the pay runs and its result goes back to the page.
   */
  @Override public void upOrderPay(PowerOrderBean orderBean) {
    // Both fields are set before the task is posted, and PrepayTask reads orderNo when it runs. A
    // second call before then replaces the order.
    this.orderBean = orderBean;
    this.orderNo = orderBean.getOrderNumber();
    runOnUiThread(new PrepayTask());
  }

  /** Sends the prepay request of the current order on the main thread. */
  private class PrepayTask implements Runnable {
    @Override public void run() {
      Map<String, String> map = new HashMap<>();
      // The app's own token: webToken is the page's.
      map.put("arg0", getToken());
      map.put("arg1", orderNo);
      // The request is tagged powerPrepay and signed with the same path that forms its URL.
      f.f.a.c_2.f(Check.getURL() + "/api/power/prepay").a((Object) "powerPrepay")
          .a(AppUtils.buildSignedParams(map, "/api/power/prepay"))
          .a(new PowerPayCallback(PowerShopActivity.this, PowerShopActivity.this, "正在获取订单信息"));
    }
  }

  /** Hands the order to WeChat pay; its result comes back on the EventBus (strings). */
  void wxPay(PayOrder payOrder) {
    PayOrder.WxOrderBean wxOrder = payOrder.getWxOrder();
    PayReq payReq = new PayReq();
    payReq.appId = wxOrder.getAppId();
    payReq.partnerId = wxOrder.getPartnerId();
    payReq.prepayId = wxOrder.getPrePayId();
    // packageValue is the fixed value WeChat's app-pay request takes; the numeric timestamp
    // becomes a string by concatenation.
    payReq.packageValue = "Sign=WXPay";
    payReq.nonceStr = wxOrder.getNonceStr();
    payReq.timeStamp = "" + wxOrder.getTimestamp();
    payReq.sign = wxOrder.getAppSign();
    WxPayStandIn.pay(wxApi, payReq);
  }

  /** Tells the page the pay result ("success", "fail", "cancel") of the current order. */
  void onPayResult(String result) {
    if (orderBean == null) {
      return;
    }
    orderBean.setPayResult(result);
    jsBridge.java2js(orderBean);
  }

  @OnClick(R.id.baseLeft)
  void ViewClick(View view) {
    switch (view.getId()) {
      case R.id.baseLeft:
        finish();
        break;
      default:
    }
  }

  /**
   * 处理支付结果
   */
  private void handlePayResult(String result) {
    wvContent.loadUrl("javascript:payResult(" + "\'" + result + "\'" + ")");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(this);
  }

  /**
   * EventBus事件监听
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void strings(String str) {
    // Every String event delivered to this subscriber is taken as the pay result of the current
    // order.
    onPayResult(str);
  }
}
