package com.cynenix.equchong.activity;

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
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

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

    private String realName, idCardNumber ,token ;

    private Context context;
    private Boolean isChecking = false;

    private int realStatus = 0 ;
    private int payStatus = 0 ;

    static private IWXAPI wxApi;

    private String TAG = "Authentication" ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        RPSDK.initialize(this);
        context = this ;
        // Must be read before queryRealStatus below, which sends it.
        token = MyApp.sharedPreferences.getString("EQuChongToken", "");

        tvTitle.setText("身份认证");

        Check.setPayStatus(-1);
        //状态重置

        //设置提交按钮动态位置
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(btn.getLayoutParams());
        // Used as the top margin to push the button to the bottom: screen height minus button
        // height, e.g. 1920 - 150 gives 1770. The cast drops any fraction.
        int btnBottomPadding = (int) (MyApp.screenHeight - context.getResources().getDimension(R.dimen.btn_authentication_height));
        int leftMargin = (int) context.getResources().getDimension(R.dimen.btn_authentication_margin);
        btnLayoutParams.setMargins(leftMargin, btnBottomPadding, leftMargin, 0);
        btn.setLayoutParams(btnLayoutParams);

        queryRealStatus();

        // Held statically, so every instance of this screen shares the last one created.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The token is signed against the same path as the URL; the two path strings must stay equal.
     */
    private void queryRealStatus() {
        Map<String,String> params = new HashMap<>();
        params.put("arg0",token) ;

        d_2 requestParams = AppUtils.buildSignedParams(params,"/api/getRealStatus") ;

        ((f_2) ((f_2) c_2.f(Check.getURL()+"/api/getRealStatus")
            .a((Object) TAG))
            .a(requestParams))
            .a(new AuthenticationCallback(this,this,"正在获取认证状态"));
    }

    @OnClick({R.id.back, R.id.tv_face_recognition,R.id.tv_payment,R.id.btn,R.id.wxp,R.id.alp})
    void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_face_recognition:
                startFaceRecognition();
                break;

            case R.id.wxp:
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                // WeChat pay needs the app installed and at least the pay API level; otherwise
                // payment falls back to Alipay.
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
        }
    }

    private void remotePay() {
    }

    private void remotePayAlp(){
    }

    private void startFaceRecognition() {
    }

    private void onVerifyResult(final int pageCode) {
    }

    private void handleIdCardResult(String code,String data){
    }


    private void checkRealResult(String visible, String code){
    }

    private void checkPayResult(String data, String realStatus){
    }


    /**
     * 更新状态View
     */
    private void updateStatusView(int realStatus){
        // Stored so onResume can reapply the same state later.
        this.realStatus = realStatus ;

        // Zero leaves the views as they are; a negative status dims payment and success to 0.3
        // alpha, a positive one shows them fully.
        if (realStatus != 0x00) {
            if (tvPayment != null) {
                tvPayment.setAlpha(realStatus < 0 ? 0.3f : 1f);//处理文字背景图片需要的alpha
                tvSucceed.setAlpha(realStatus < 0 ? 0.3f : 1f);
            }
        }
    }

    /**
     * Reapplies the last stored status each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateStatusView(realStatus);
    }
}
