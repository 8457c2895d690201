package com.cynenix.equchong.activity.password;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.VerifyCodeTimer;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * Entries between the "~" markers are kept as Base64 text and must not be edited by hand.
     */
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
    VerifyCodeTimer countDownTimer;
    private Context activity;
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
        // Assigned before ButterKnife.bind and initView, so anything they trigger already sees the
        // context.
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
        // Shows an empty string when no phone has been stored.
        tvPhone.setText(MyApp.sharedPreferences.getString("Phone", ""));
        // The countdown runs 60 000 ms in 1 000 ms steps on the verification-code text view.
        countDownTimer = new VerifyCodeTimer(tvVerificationCode, 60 * 1000, 1000);

        // Unlike ChangeExchangePasswordActivity, dialogType keeps the raw extra (10000 or 10001)
        // instead of mapping it to 0 or 1. A missing extra gives 10000.
        dialogType = getIntent().getIntExtra("dialogType",10000);
        LogUtil2.e("xyz获取选择状态",dialogType+"");
        // 10000 shows the old-password row, and 10001 shows the forgot-password row instead. Other
        // values leave both rows as the layout declares them.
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
        com.security.inner.enhance.x.v(50332757, this, v);
    }

    private void submitVerifyCode(String phone, String number,String psw) {
        com.security.inner.enhance.x.v(50332754, this, phone, number, psw);
    }

    private void requestVerifyCode(String phone) {
        com.security.inner.enhance.x.v(50332756, this, phone);
    }


    /**
     * 密码修改接口
     */
    private void submitPasswordChange(String oldPwd, String newPwd, String extraParams) {
        com.security.inner.enhance.x.v(50332755, this, oldPwd, newPwd, extraParams);
    }
}
