/*
 * Changes the login password in one of two modes. With dialogType 10001 the user supplies an SMS
 * code sent to the displayed phone; with 10000, a missing extra or any other value the user
 * supplies the old password. ViewClick checks the input, runs checkNewPassword, and then calls
 * submitVerifyCode (resetPassword) or submitPasswordChange (changePassword); the code button calls
 * requestVerifyCode (sendPasswordCode). Every request is signed with its path and answered by
 * PasswordCallback. After a successful change it writes "pwd" = "1" to preferences, the mark that
 * BaseFragment.isGuestLogin checks.
 */
package com.cynenix.equchong.activity.password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    private static final String STRING_TABLE = "~L2FwaS9tZXNzYWdlL2dldENoYW5nZUNvZGU=~L2FwaS91c2VySW5mby91cGRhdGVQYXNzd29yZA==~L2FwaS91c2VySW5mby91cGRhdGVQYXNzd29yZEJ5T2xk~Q29udmVydENvZGU=~RVF1Q2hvbmdUb2tlbg==~TW9kaWZ5TG9naW5QYXM=~YXJnMA==~YXJnMQ==~YXJnMg==~dXRmLTg=~emh6cGFyYW1z~5L+u5pS55Lit4oCm4oCm~5Y+R6YCB6aqM6K+B56CB4oCm4oCm~";

    @BindView(R.id.edt_pwd)
    BrandEditText edtPwd;
    @BindView(R.id.edt_pwd2)
    BrandEditText edtPwd2;
    @BindView(R.id.tv_phone)
    BrandTextView tvPhone;
    @BindView(R.id.tv_verification_code)
    BrandTextView tvVerificationCode;
    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.edt_verification_code)
    BrandEditText edtVerificationCode;
    @BindView(R.id.et_old_pwd)
    BrandEditText et_old_pwd;
    @BindView(R.id.rl_forget_password)
    RelativeLayout rl_forget_password;//忘记密码
    @BindView(R.id.ll_old_pwd)
    LinearLayout ll_old_pwd;//旧密码框
    /**
     * Built on tvVerificationCode with a 60000 ms span and 1000 ms step; started only after the
     * server confirms a code was sent.
     */
    VerifyCodeTimer countDownTimer;
    /**
     * Context for toasts, assigned in onCreate before binding so it is set before any click.
     */
    private Context activity;
    /**
     * Holds the raw extra (10000 by default), unlike the exchange screen, which maps it to 0 or 1.
     */
    private int dialogType;

    public ChangePasswordActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        activity = this;
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        tvTitle.setText("登录密码");
        // The shown phone is read back in ViewClick and sent to the server, so this text decides
        // which number gets the code.
        tvPhone.setText(MyApp.sharedPreferences.getString("Phone", ""));
        countDownTimer = new VerifyCodeTimer(tvVerificationCode, 60 * 1000, 1000);

        dialogType = getIntent().getIntExtra("dialogType",10000);
        LogUtil2.e("xyz获取选择状态",dialogType+"");
        // Visibility changes only for 10000 and 10001; another value keeps the layout defaults but
        // still takes the old-password branch.
        if (dialogType==10000){
            rl_forget_password.setVisibility(View.GONE);
            ll_old_pwd.setVisibility(View.VISIBLE);
        }else if (dialogType==10001){
            rl_forget_password.setVisibility(View.VISIBLE);
            ll_old_pwd.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_cancel, R.id.tv_verification_code, R.id.tv_complete})
    void ViewClick(View v) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Read on every click, cancel included; it is the displayed text, not trimmed.
        String phone = tvPhone.getText().toString();
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_verification_code:
                requestVerifyCode(phone);
                break;
            case R.id.tv_complete:
                String pwd = edtPwd.getText().toString().trim();
                String pwd2 = edtPwd2.getText().toString().trim();
                // Only 10001 takes the code path; every other value, known or not, needs the old
                // password.
                if (dialogType == 10001) {
                    String code = edtVerificationCode.getText().toString().trim();
                    if (code.isEmpty()) {
                        Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The code check runs first, so an empty code is reported before any problem
                    // with the new password.
                    if (!checkNewPassword(pwd, pwd2)) {
                        return;
                    }
                    submitVerifyCode(phone, code, pwd);
                } else {
                    String oldPwd = et_old_pwd.getText().toString().trim();
                    if (oldPwd.isEmpty()) {
                        Toast.makeText(activity, "请输入原密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!checkNewPassword(pwd, pwd2)) {
                        return;
                    }
                    // An empty string is passed as the third argument.
                    submitPasswordChange(oldPwd, pwd, "");
                }
                break;
        }
    }

    /** A new password must be 6 to 16 characters and typed the same twice. */
    private boolean checkNewPassword(String pwd, String pwd2) {
        // Both bounds are inclusive and measured after trimming, so 6 and 16 characters pass while
        // 5 and 17 fail. There is no digit rule here.
        if (pwd.length() < 6 || pwd.length() > 16) {
            Toast.makeText(activity, "请输入6-16位新密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Equality is checked only once the length passes, so a too-short pair reports the length
        // toast.
        if (!pwd.equals(pwd2)) {
            Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** Sets a new login password with the SMS code sent to phone (forgotten password). */
    private void submitVerifyCode(String phone, String number,String psw) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        // Sends phone, code and new password with no token.
        params.put("arg0", phone);
        params.put("arg1", number);
        params.put("arg2", psw);
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/resetPassword");
        c_2.f(Check.getURL() + "/api/userInfo/resetPassword").a((Object) "password").a(signedParams)
                .a(new PasswordCallback(this, "请稍候", psw, false));
    }

    private void requestVerifyCode(String phone) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", phone);
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/sendPasswordCode");
        c_2.f(Check.getURL() + "/api/userInfo/sendPasswordCode").a((Object) "password").a(signedParams)
                .a(new PasswordCallback(this, "请稍候", null, true));
    }


    /**
     * 密码修改接口
     */
    private void submitPasswordChange(String oldPwd, String newPwd, String extraParams) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        // The login token, or an empty string when none is stored; arg1 is the old password and
        // arg2 the new one.
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", oldPwd);
        params.put("arg2", newPwd);
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/changePassword");
        // The path appended here matches the one given to the signer above.
        c_2.f(Check.getURL() + "/api/userInfo/changePassword").a((Object) "password").a(signedParams)
                .a(new PasswordCallback(this, "请稍候", newPwd, false));
    }

    /**
     * The reply to the code request (starts the countdown) or to a change (keeps the new password
     * for the next automatic login and closes the screen).
     */
    static class PasswordCallback extends BaseHttpCallback {
        final ChangePasswordActivity activity;
        /**
         * Stored from the caller; onSuccess writes the literal "1", not this value.
         */
        final String newPwd;
        /**
         * Decides between starting the countdown and the change-success branch.
         */
        final boolean codeRequest;

        PasswordCallback(ChangePasswordActivity activity, String loadingText, String newPwd, boolean codeRequest) {
            super(activity, loadingText);
            this.activity = activity;
            this.newPwd = newPwd;
            this.codeRequest = codeRequest;
        }

        @Override
        public void onSuccess(g_2<String> response) {
            ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
            // "1" is success, "-1" calls reLogin, and any other code shows the server message.
            switch (returnValue.getCode()) {
                case "1":
                    if (codeRequest) {
                        activity.countDownTimer.start();
                        Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any non-empty "pwd" makes isGuestLogin treat the user as a password
                        // login, provided a phone is also stored.
                        MyApp.sharedPreferences.edit().putString("pwd", "1").apply();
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
