/*
 * Runs the paid real-name verification screen: onCreate loads the saved token, resets the shared
 * pay status and asks the server for the user's status, and the fee is then paid through WeChat or
 * Alipay. Face verification starts only once payStatus is 1 and a name and id card number are
 * typed. Each server step is a request signed by AppUtils under its own path below Check.getURL(),
 * handled by its own callback class. Results come back through package-level methods such as
 * showView, setReal, payAlipay, onVerifyResult and handleIdCardResult, none of which this class
 * calls itself.
 */
package com.cynenix.equchong.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cynenix.equchong.R;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;

/**
 * 认证/支付界面
 */

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.btn)
    Button btn;

    @BindView(R.id.tv_title)
    BrandTextView tvTitle;

    @BindView(R.id.tv_identity_card)
    BrandEditText tvIdentityCard;

    @BindView(R.id.tv_name)
    BrandEditText tvName;


    @BindView(R.id.ll_usrinfo)
    LinearLayout llUsrinfo;

    @BindView(R.id.tv_face_recognition)
    BrandTextView tvFaceRecognition;

    @BindView(R.id.tv_payment)
    BrandTextView tvPayment;

    @BindView(R.id.img2)
    ImageView img2;

    @BindView(R.id.img11)
    ImageView img11;


    @BindView(R.id.tv_succeed)
    BrandTextView tvSucceed;

    @BindView(R.id.payCheck)
    Button paycheck;

    @BindView(R.id.realCheck)
    Button realCheck;

    @BindView(R.id.tv_idcard_pass)
    TextView tv_idcard_pass;
    @BindView(R.id.tv_name_pass)
    TextView tv_name_pass;

    @BindView(R.id.wxp)
    Button wxp;

    @BindView(R.id.alp)
    Button alp;

    /**
     * token is read from shared preferences in onCreate and is sent as arg0 of every request this
     * screen makes.
     */
    private String realName, idCardNumber ,token ;

    Context context;
    ProgressDialog mProgressDialog;
    /**
     * The order number of the last Alipay payment; the pay-check button sends it, and it stays
     * empty until payAlipay has run.
     */
    private String orderNo = "";
    /**
     * True while a fee order is being placed; both pay methods return at once while it is set, and
     * only setIsChecking clears it.
     */
    private Boolean isChecking = false;

    /**
     * Set by updateStatusView: 1 verified, -1 not verified, 0 until the first status arrives.
     */
    private int realStatus = 0 ;
    /**
     * Becomes 1 once showView reports the fee paid; startFaceRecognition refuses to run otherwise.
     */
    private int payStatus = 0 ;

    /**
     * Static so getWxApi can hand out the registered WeChat API object without an instance.
     */
    static private IWXAPI wxApi;

    private String TAG = "Authentication" ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        RPSDK.initialize(this);
        context = this ;
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        tvTitle.setText("身份认证");

        Check.setPayStatus(-1);
        //状态重置

        //设置提交按钮动态位置
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(btn.getLayoutParams());
        // The button is placed near the bottom by a top margin of the screen height minus the
        // button-area dimension, in pixels. With a screen height of 1920 and a dimension of 200
        // the margin is 1720; the cast drops any fraction.
        int btnBottomPadding = (int) (MyApp.screenHeight - context.getResources().getDimension(R.dimen.btn_authentication_height));
        int leftMargin = (int) context.getResources().getDimension(R.dimen.btn_authentication_margin);
        btnLayoutParams.setMargins(leftMargin, btnBottomPadding, leftMargin, 0);
        btn.setLayoutParams(btnLayoutParams);

        queryRealStatus();

        // The API object is created without an app id and then registered with one.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void queryRealStatus() {
        Map<String,String> params = new HashMap<>();
        params.put("arg0",token) ;

        d_2 requestParams = AppUtils.buildSignedParams(params,"/api/getRealStatus") ;

        c_2.f(Check.getURL()+"/api/getRealStatus")
            .a((Object) TAG)
            .a(requestParams)
            .a(new AuthenticationCallback(this,this,"正在获取认证状态"));
    }

    @OnClick({R.id.back, R.id.tv_face_recognition,R.id.tv_payment,R.id.btn,R.id.wxp,R.id.alp,R.id.payCheck})
    void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_face_recognition:
                startFaceRecognition();
                break;

            case R.id.wxp:
                // Without WeChat installed, or with a WeChat version below the payment support
                // level, the fee falls back to Alipay.
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
                    remotePay();
                } else {
                    Toast.makeText(this, "暂不支持微信支付，改用支付宝", Toast.LENGTH_SHORT).show();
                    remotePayAlp();
                }
                break;

            case R.id.alp:
                remotePayAlp();
                break;

            case R.id.payCheck:
                // Sends the saved order number, with realStatus passed along as well.
                checkPayResult(orderNo, String.valueOf(realStatus));
                break;
        }
    }

    /** Places the verification fee order for WeChat pay; PayOrderCallback2 hands it to WeChat. */
    private void remotePay() {
        if (isChecking) {
            return;
        }
        isChecking = true;
        // The user checks the payment with this button when back from WeChat.
        paycheck.setVisibility(View.VISIBLE);
        c_2.f(Check.getURL() + "/api/pay/realOrder")
            .a((Object) TAG)
            .a(AppUtils.buildSignedParams(payParams("wx"), "/api/pay/realOrder"))
            .a(new PayOrderCallback2(this, this, "正在获取订单信息"));
    }

    /** Places the verification fee order for Alipay; AliPayOrderCallback hands it to Alipay. */
    private void remotePayAlp(){
        if (isChecking) {
            return;
        }
        isChecking = true;
        c_2.f(Check.getURL() + "/api/pay/realOrder")
            .a((Object) TAG)
            .a(AppUtils.buildSignedParams(payParams("ali"), "/api/pay/realOrder"))
            .a(new AliPayOrderCallback(this, this, "正在获取订单信息"));
    }

    /**
     * The fee order parameters: arg0 is the token and arg1 is the channel, "wx" or "ali".
     */
    private Map<String, String> payParams(String channel) {
        Map<String, String> params = new HashMap<>();
        params.put("arg0", token);
        params.put("arg1", channel);
        return params;
    }

    /** Pays an Alipay order string; a payment that did not go through leaves the order unpaid. */
    void payAlipay(String orderNo, String aliOrder) {
        this.orderNo = orderNo;
        // payV2 returns once the Alipay flow ends, with its outcome under resultStatus. Only
        // "9000" goes on to the server check; any other value, a missing one included, gives the
        // not-finished toast.
        Map<String, String> result = new PayTask(this).payV2(aliOrder, true);
        String status = result.get("resultStatus");
        // The pay-check button is shown on every outcome so the user can ask again later.
        paycheck.setVisibility(View.VISIBLE);
        if ("9000".equals(status)) {
            checkPayResult(orderNo, String.valueOf(realStatus));
        } else {
            Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts face verification once the fee is paid and name and id card number are typed: the
     * server gives the verification token (VerifyTokenCallback), then RPVerify runs.
     */
    private void startFaceRecognition() {
        // The fee check comes first, so unpaid users are not asked for their details.
        if (payStatus != 1) {
            Toast.makeText(context, "请先支付认证费用", Toast.LENGTH_SHORT).show();
            return;
        }
        realName = tvName.getText().toString().trim();
        idCardNumber = tvIdentityCard.getText().toString().trim();
        // Input is trimmed first, so a field holding only spaces counts as empty.
        if (realName.isEmpty() || idCardNumber.isEmpty()) {
            Toast.makeText(context, "请填写姓名和身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("arg0", token);
        params.put("arg1", realName);
        params.put("arg2", idCardNumber);
        c_2.f(Check.getURL() + "/api/real/getVerifyToken")
            .a((Object) TAG)
            .a(AppUtils.buildSignedParams(params, "/api/real/getVerifyToken"))
            .a(new VerifyTokenCallback(this, this, "正在获取认证信息", "", ""));
    }

    /** The end of face verification (RealNameVerifyListener): 1 passed, 0 failed, -1 not done. */
    void onVerifyResult(final int pageCode) {
        // Only 1 reaches the server: checkRealResult("1", "1") shows the realCheck button and
        // sends code 1.
        if (pageCode == 1) {
            checkRealResult("1", String.valueOf(pageCode));
        } else if (pageCode == 0) {
            Toast.makeText(context, "认证未通过，请重新认证", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "认证未完成", Toast.LENGTH_SHORT).show();
        }
    }

    /** The server's word on the verification (RealResultCallback): "1" verified, then reload. */
    void handleIdCardResult(String code,String data){
        if (code.equals("1")) {
            Toast.makeText(context, "实人认证成功", Toast.LENGTH_SHORT).show();
            getUserInfo(1);
        } else {
            Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
        }
    }

    /** Asks the server for the verification's result once RPVerify says it passed. */
    private void checkRealResult(String visible, String code){
        // A visible value of "1" shows realCheck; any other value hides it.
        realCheck.setVisibility("1".equals(visible) ? View.VISIBLE : View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("arg0", token);
        params.put("arg1", code);
        c_2.f(Check.getURL() + "/api/real/checkResult")
            .a((Object) TAG)
            .a(AppUtils.buildSignedParams(params, "/api/real/checkResult"))
            .a(new RealResultCallback(this, this, "正在获取认证结果"));
    }

    /** Asks the server whether the fee order was paid (PaymentVerifyCallback). */
    private void checkPayResult(String data, String realStatus){
        // A new cancelable progress dialog is made on every call.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在验证支付结果");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("arg0", token);
        // A null order number is sent as an empty string.
        params.put("arg1", data == null ? "" : data);
        c_2.f(Check.getURL() + "/api/pay/checkRealPay")
            .a((Object) TAG)
            .a(AppUtils.buildSignedParams(params, "/api/pay/checkRealPay"))
            .a(new PaymentVerifyCallback(this, this, "正在验证支付结果"));
    }

    /** The fee status: 1 paid hides the pay buttons. */
    void showView(int payStatus) {
        // The status is kept both here, for the face-recognition gate, and in Check.
        this.payStatus = payStatus;
        Check.setPayStatus(payStatus);
        // Any value but 1 shows the pay buttons; the pay-check button is hidden when paid and
        // otherwise left as it was.
        boolean paid = payStatus == 1;
        wxp.setVisibility(paid ? View.GONE : View.VISIBLE);
        alp.setVisibility(paid ? View.GONE : View.VISIBLE);
        tvPayment.setText(paid ? "已支付认证费用" : "支付认证费用");
        if (paid) {
            paycheck.setVisibility(View.GONE);
        }
    }

    /** The real-name status: 2 verified shows the passed name and id card instead of the form. */
    void setReal(int realStatus) {
        // Only 2 counts as verified. updateStatusView then gets 1, or -1 otherwise, so realStatus
        // never returns to 0 once a status has come in.
        boolean verified = realStatus == 2;
        llUsrinfo.setVisibility(verified ? View.GONE : View.VISIBLE);
        tv_name_pass.setVisibility(verified ? View.VISIBLE : View.GONE);
        tv_idcard_pass.setVisibility(verified ? View.VISIBLE : View.GONE);
        tvSucceed.setText(verified ? "认证成功" : "未认证");
        if (verified) {
            // The shared status is set on success only; nothing here resets it.
            AppConfig.realNameStatus = "2";
        }
        updateStatusView(verified ? 1 : -1);
    }

    /** Loads the status again. */
    void getUserInfo(int reason) {
        // Reloads by querying the status again; the argument does not change the request.
        queryRealStatus();
    }

    /**
     * These static accessors let other classes reach the private context, set the isChecking flag
     * and ask for a reload.
     */
    static Context getContext(AuthenticationActivity a) {
        return a.context;
    }

    static void setIsChecking(AuthenticationActivity a, boolean checking) {
        a.isChecking = checking;
    }

    static void getUserInfo(AuthenticationActivity a) {
        a.getUserInfo(1);
    }

    static IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 更新状态View
     */
    private void updateStatusView(int realStatus){
        this.realStatus = realStatus ;

        // A status of 0 leaves the alpha unchanged. A negative status dims the payment and success
        // texts to 0.3, and a positive one restores full opacity; for example, setReal(1) leads to
        // -1 and dimmed texts.
        if (realStatus != 0x00) {
            if (tvPayment != null) {
                tvPayment.setAlpha(realStatus < 0 ? 0.3f : 1f);//处理文字背景图片需要的alpha
                tvSucceed.setAlpha(realStatus < 0 ? 0.3f : 1f);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the alpha from the saved status each time the screen returns.
        updateStatusView(realStatus);
    }
}
