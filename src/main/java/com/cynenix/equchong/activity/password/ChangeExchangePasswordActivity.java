/*
 * Changes the six-digit exchange password. The user proves the change either with the old exchange
 * password or with an SMS code sent to the phone number stored in shared preferences. initView
 * reads the "dialogType" intent extra, shows the matching proof field and sets the dialogType
 * field. ViewClick and submitPasswordChange then rely on that field. Both requests are signed by
 * AppUtils.buildSignedParams and answered by TradePasswordCallback, which starts the countdown or
 * closes the screen on code "1" and calls reLogin on "-1".
 */
package com.cynenix.equchong.activity.password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.VerifyCodeTimer;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.j.g_2;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * @desc 兑换密码
 */
public class ChangeExchangePasswordActivity extends BaseActivity {
    private static final String STRING_TABLE = "~L2FwaS9tZXNzYWdlL2dldFRyYWRlQ29kZQ==~L2FwaS91c2VySW5mby91cGRhdGVUcmFkZVBhc3N3b3Jk~Q29udmVydENvZGU=~RVF1Q2hvbmdUb2tlbg==~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~dXRmLTg=~5L+u5pS55Lit4oCm4oCm~5Y+R6YCB6aqM6K+B56CB4oCm4oCm~";

    @BindView(R.id.edt_old_pwd)
    BrandEditText edtOldPwd;
    @BindView(R.id.edt_pwd)
    BrandEditText edtPwd;
    @BindView(R.id.edt_pwd2)
    BrandEditText edtPwd2;
    @BindView(R.id.tv_old_pwd)
    BrandTextView tvOldPwd;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.et_identifyingCode)
    BrandEditText et_identifyingCode;
    @BindView(R.id.rl_identifyingCode)
    RelativeLayout rl_identifyingCode;//验证码框
    @BindView(R.id.rl_oldPassword)
    RelativeLayout rl_oldPassword;//旧密码框
    /**
     * 0 selects the old-password proof and 1 the SMS code. It stays 0 for any intent extra other
     * than 10001.
     */
    private int dialogType=0;
    /**
     * Read once in initView and empty when no phone is stored; requestVerifyCode sends whatever
     * value this holds.
     */
    private String phone;
    /**
     * Built on tvOldPwd, the view whose click requests the code, with a 60000 ms span and a 1000
     * ms step. Only TradePasswordCallback starts it.
     */
    VerifyCodeTimer countDownTimer;
    /**
     * Context for every toast; it is assigned in initView, so clicks depend on initView having
     * run.
     */
    private Context activity;

    public ChangeExchangePasswordActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_exchange_password);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        activity = this;
        tvTitle.setText("兑换密码");
        phone = MyApp.sharedPreferences.getString("Phone", "");
        countDownTimer = new VerifyCodeTimer(tvOldPwd, 60 * 1000, 1000);

        // A missing extra yields 10000, so a plain launch takes the old-password path.
        int intExtra = getIntent().getIntExtra("dialogType",10000);
        LogUtil2.e("xyz获取选择状态",intExtra+"");
        // For example, extra 10001 gives dialogType 1, shows the code row and hides the
        // old-password row. A value such as 5 leaves dialogType 0 and keeps the layout's own
        // visibility.
        if (intExtra==10000){
            dialogType=0;
            rl_identifyingCode.setVisibility(View.GONE);
            rl_oldPassword.setVisibility(View.VISIBLE);
        }else if (intExtra==10001){
            dialogType=1;
            rl_identifyingCode.setVisibility(View.VISIBLE);
            rl_oldPassword.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_cancel, R.id.tv_old_pwd, R.id.tv_complete})
    void ViewClick(View v) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_old_pwd:
                requestVerifyCode(phone);
                break;
            case R.id.tv_complete:
                // All four fields are read and trimmed, but only the proof matching dialogType is
                // checked for emptiness.
                String pwd = edtPwd.getText().toString().trim();
                String pwd2 = edtPwd2.getText().toString().trim();
                String oldPwd = edtOldPwd.getText().toString().trim();
                String code = et_identifyingCode.getText().toString().trim();
                if (dialogType == 0 && oldPwd.isEmpty()) {
                    Toast.makeText(activity, "请输入原兑换密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dialogType == 1 && code.isEmpty()) {
                    Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The exchange password is six digits.
                if (!pwd.matches("\\d{6}")) {
                    Toast.makeText(activity, "请输入6位数字兑换密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only pwd must be six digits; pwd2 just has to equal it after trimming. For
                // "12345a" the digit toast appears before any mismatch check.
                if (!pwd.equals(pwd2)) {
                    Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both proofs are passed along and submitPasswordChange picks the one that fits
                // the type.
                submitPasswordChange(oldPwd, pwd, dialogType, code);
                break;
        }
    }

    private void requestVerifyCode(String phone) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", phone);
        // The same path is given to the signer and appended to the URL, so changing the endpoint
        // means changing both strings.
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/sendTradePasswordCode");
        c_2.f(Check.getURL() + "/api/userInfo/sendTradePasswordCode").a((Object) "password").a(signedParams)
                .a(new TradePasswordCallback(this, true));
    }


    /**
     * 密码修改接口
     * type 0 proves the change with the old exchange password, 1 with the SMS code.
     */
    private void submitPasswordChange(String oldPwd, String newPwd, int type,String verifyCode) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        // The login token, or an empty string if none is stored.
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", newPwd);
        // The type goes as an int; the server reads arg3 according to it.
        params.put("arg2", type);
        // For example, type 1 with code "4821" sends "4821" as arg3 and leaves the old password
        // out.
        params.put("arg3", type == 0 ? oldPwd : verifyCode);
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/changeTradePassword");
        c_2.f(Check.getURL() + "/api/userInfo/changeTradePassword").a((Object) "password").a(signedParams)
                .a(new TradePasswordCallback(this, false));
    }

    /** The reply to the code request (starts the countdown) or to the change (closes the screen). */
    static class TradePasswordCallback extends BaseHttpCallback {
        /**
         * Kept so onSuccess can start the timer, show toasts and finish the screen.
         */
        final ChangeExchangePasswordActivity activity;
        /**
         * Chosen at construction and decides the success branch in onSuccess.
         */
        final boolean codeRequest;

        TradePasswordCallback(ChangeExchangePasswordActivity activity, boolean codeRequest) {
            super(activity, "请稍候");
            this.activity = activity;
            this.codeRequest = codeRequest;
        }

        @Override
        public void onSuccess(g_2<String> response) {
            ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
            // The reply code is a string. "1" is success, "-1" asks for a new login, and any other
            // code shows the server's message.
            switch (returnValue.getCode()) {
                case "1":
                    if (codeRequest) {
                        // The countdown starts only once the server accepts the send.
                        activity.countDownTimer.start();
                        Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                    break;
                case "-1":
                    activity.reLogin();
                    break;
                default:
                    Toast.makeText(activity, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
