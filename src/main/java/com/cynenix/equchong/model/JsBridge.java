/*
 * Connects a WebView page with PowerShopActivity in both directions. The page calls
 * pixMallRequestOrderPay with a JSON string, and the order number taken from it is wrapped in a
 * PowerOrderBean and handed to the activity through its PowerShopCallback role. The activity sends
 * a result back with java2js, which serializes a PowerOrderBean and passes it to the page's
 * PIXJSBRIDGE_MESSAGE_TRUNK function under the PIX_ORDER_PAY_RESULT_CALLBACK name.
 */
package com.cynenix.equchong.model;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cynenix.equchong.activity.PowerShopActivity;
import com.cynenix.equchong.model.callback.power.PowerShopCallback;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

public class JsBridge {

    private WebView webView;
    private Context ctx;
    private PowerShopCallback callback;
    /**
     * Last order built from a page request; replaced on each successful parse and passed to the
     * activity.
     */
    private PowerOrderBean powerOrderBean;

    public JsBridge(PowerShopActivity powerShopActivity, WebView mWebview) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.webView = mWebview;
        // The activity is kept only as its PowerShopCallback type, so the bridge can reach it
        // through upOrderPay alone.
        this.callback = powerShopActivity;
        this.ctx = mWebview.getContext();
    }

    /**
     * JAVA调用JS
     */
    public void java2js(PowerOrderBean orderBean) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("zhzJSOrder", "js收到传值");
        String s = JsonUtil.toJson2(orderBean);
        // The script's return value goes to a ValueCallback that ignores it, so nothing from the
        // page comes back along this path.
        webView.evaluateJavascript("javascript:" + "PIXJSBRIDGE_MESSAGE_TRUNK('PIX_ORDER_PAY_RESULT_CALLBACK','" + s + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                //此处为 js 返回的结果
            }
        });

    }

    /**
     * JS调用JAVA
     */
    @JavascriptInterface
    public void pixMallRequestOrderPay(String orderNumber) {
        // Page script calls this on a WebView background thread, not the main thread, so
        // upOrderPay below runs on that thread too.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LogUtil2.e("zhzJS接收",orderNumber);
        // order stays null when the string is not JSON or lacks orderNumber, because getString
        // throws; e.g. {"id":1} only logs the exception and skips the activity call.
        String order = null;
        try {
            JSONObject jsonObject = new JSONObject(orderNumber);
           order = jsonObject.getString("orderNumber");
            powerOrderBean = new PowerOrderBean();
            powerOrderBean.setOrderNumber(order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (order != null && !order.isEmpty()){
            //Activity调用
            callback.upOrderPay(powerOrderBean);
        }

    }


}
