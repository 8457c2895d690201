package com.cynenix.equchong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.UpdateInfo;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.VerifyCodeTimer;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Login screen that also holds the register and rebind forms. It implements the permission-result
 * callback so the phone-state request made from getDeviceId reports back to this activity.
 */
public class LoginActivity extends CheckPermissionsActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.logint_edt_phone)
    EditText edtPhone;
    @BindView(R.id.login_edt_pwd)
    EditText edtPwd;
    @BindView(R.id.logint_iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.register_edt_phone)
    EditText registerEdtPhone;
    @BindView(R.id.register_edt_pwd)
    EditText registerEdtPwd;
    @BindView(R.id.register_tv_verification_code)
    TextView registerTvVerificationCode;
    @BindView(R.id.register_edt_verification_code)
    EditText registerEdtVerificationCode;
    @BindView(R.id.register_iv_agreement)
    ImageView registerIvAgreement;
    @BindView(R.id.tv_hide_agreement)
    TextView tv_hide_agreement;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.register_edt_invitation_code)
    EditText registerEdtInvitationCode;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.tv_login)
    TextView tvLogint;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_rebind)
    LinearLayout llrebind;
    @BindView(R.id.rebind_edt_phone)
    EditText RebindPhone;
    @BindView(R.id.rebind_tv_verification_code)
    TextView rebindCodeBtn;
    @BindView(R.id.rebind_edt_verification_code)
    EditText RebinVCode;
    @BindView(R.id.rebind_edt_pwd)
    EditText RebindPwd;
    @BindView(R.id.btn_rebind)
    TextView btnRebind;


    /**
     * The agreement box starts unchecked and the password starts hidden.
     */
    boolean isAgreementChecked = false;
    boolean isPasswordVisible = false;

    /**
     * Stays empty until onCreate reads the device ID, and stays empty when the phone-state
     * permission has not been granted.
     */
    private String deviceImei = "";


    boolean isLoginMode = true;
    private Context activityContext;

    /**
     * Each code button has its own timer, so the register and rebind countdowns run independently.
     */
    VerifyCodeTimer registerCodeTimer;
    VerifyCodeTimer rebindCodeTimer;

    public LoginActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private void addListeners() {
        com.security.inner.enhance.x.v(50332047, this);
    }

    /**
     * Requests update info each time the screen is created. The reply goes to
     * LoginUpdateInfoCallback.
     */
    private void checkUpdateInfo() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> params = new HashMap<>();
        // The same path string is passed to buildSignedData and appended to the download base URL,
        // so both must change together.
        params.put("arg0", "android");

        String data = AppUtils.buildSignedData(params, "/api/update/getUpdateInfo");
        d_2 rp = new d_2();
        rp.a("data", data, new boolean[0]);
        LogUtil2.e("dev获取版本信息", rp.toString());
        ((f_2) ((f_2) c_2.f(Check.getURLDownload() + "/api/update/getUpdateInfo")
                .a((Object) "UpdateInfo")).a(rp)).a(new LoginUpdateInfoCallback(this, this, ""));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // These steps must run in this order. The timers below take the bound views, so
        // ButterKnife.bind must run after setContentView and before the timers are built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activityContext = this;
        // 60000 ms in total with a tick every 1000 ms gives a sixty-second countdown that updates
        // once per second.
        registerCodeTimer = new VerifyCodeTimer(registerTvVerificationCode, 60000L, 1000L);
        rebindCodeTimer = new VerifyCodeTimer(rebindCodeBtn, 60000L, 1000L);
        // On a first run without the permission, this starts the request and returns "".
        // deviceImei stays empty, because nothing here reads it again.
        deviceImei = getDeviceId(activityContext);
        checkUpdateInfo();
    }

    // Falls back to ANDROID_ID when the IMEI is unavailable; asks for the phone permission when missing.
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        if (0 != 0) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // "phone" is the telephony service name.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String deviceId;
        if (telephonyManager != null) {
            // 0 is the granted result.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                if (telephonyManager.getDeviceId() != null) {
                    deviceId = telephonyManager.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                            "android_id");
                }
            } else {
                // The request is asynchronous, so this call still returns "". Request code 102
                // equals PHONE_PERMISSION_REQUEST_CODE.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{"android.permission.READ_PHONE_STATE"}, 102);
                deviceId = "";
            }
        } else {
            deviceId = "";
        }
        LogUtil2.e("dev安卓10获取IMEI", deviceId);
        return deviceId;
    }

    static Context access$4000(LoginActivity activity) {
        return (Context) com.security.inner.enhance.x.l(50332048, activity);
    }

    static void access$4200(LoginActivity activity, UpdateInfo info) {
        com.security.inner.enhance.x.v(50332049, activity, info);
    }

    private void handleUpdateInfo(final UpdateInfo updateInfo) {
        com.security.inner.enhance.x.v(50332050, this, updateInfo);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkRegisterInput(String pwd, String phoneNumber, final String verifyCode) {
        com.security.inner.enhance.x.v(50332051, this, pwd, phoneNumber, verifyCode);
    }

    private void submitRegisterForm(String verifyCode, String phoneNumber, String pwd, String invitationCode) {
        com.security.inner.enhance.x.v(50332052, this, verifyCode, phoneNumber, pwd, invitationCode);
    }

    private void submitRebindForm(String verifyCode, String phoneNumber, String pwd) {
        com.security.inner.enhance.x.v(50332053, this, verifyCode, phoneNumber, pwd);
    }

    private void showMessage(String tx) {
        com.security.inner.enhance.x.v(50332054, this, tx);
    }

    private void sendSmsCode(String phoneNumber) {
        com.security.inner.enhance.x.v(50332055, this, phoneNumber);
    }


    /**
     * These raw numbers must equal the R.id values of the clickable views. If the resource ids
     * change, clicks silently stop reaching ViewClick.
     */
    @OnClick({2131233362, 2131233642, 2131232641, 2131233491, 2131233663, 2131231048, 2131231058, 2131232373,
            2131232643, 2131233515, 2131233474, 2131233584, 2131231057, 2131231056, 2131232615, 2131233575})
    @RequiresApi(api = Build.VERSION_CODES.M)
    void ViewClick(View view) {
        com.security.inner.enhance.x.v(50332056, this, view);
    }

    public void selectTab(int index) {
        com.security.inner.enhance.x.v(50332057, this, index);
    }

    private static final String encodedStrings = "~L2FwaS9sb2dpbg==~L2FwaS9sb2dpbi90b3VyaXN0~L2FwaS9tZXNzYWdlL2dldFVuYmluZENvZGU=~L2FwaS9tZXNzYWdlL2dldFZlcmlmeU1lc3NhZ2U=~L2FwaS91bmJpbmQvdW5iaW5kRGV2aWNl~L2FwaS91c2VySW5mby9yZWdpc3Rlcg==~MTIzYWJj~MTU4MDIyNDE5OTQ=~R0AkQWBSXyFwJnxiXCdDJVp9UlNFR1xDYWJlfX1ZfQ==~TG9nSW4=~T2tHbw==~UmViaW5k~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~Y2FfYmV0YS5ia3M=~Y2FfYmV0YS5jc3I=~Y2xpZW50LmJrcw==~Y2xpZW50LmNzcg==~Y29tLndod3kuZXF1Y2hvbmc=~ZGF0YQ==~ZUhCVkYnUlxUIHFaInskKnFRTCc=~aHR0cHM6Ly90ZXN0Y2EuZXF1Y2hvbmcuY29tOjIwMDAw~aHR0cHM6Ly90ZXN0Y2EuZXF1Y2hvbmcuY29tOjIwMDAx~cGhvbmU=~cXVjaG9uZw==~cmVnaXN0ZXI=~dGVzdA==~dW5iaW5kRGV2aWNl~dXRmLTg=~emQyS3dIWXJhaEk4Vk1RTXVzZg==~emh65Y+C5pWw77ya~emh65a+G56CBTUQ1~emh65qCh6aqM5aSx6LSl~5Y+R6YCB6aqM6K+B56CB4oCm4oCm~5p2D6ZmQ5bey6KKr55So5oi35ouS57ud~5qyi6L+O5oKoIQrms6jlhozmnKzns7vnu5/vvZ4=~5qyi6L+O5oKoIQrnmbvlvZXmnKzns7vnu5/vvZ4=~5q2j5Zyo5rOo5YaM4oCm4oCm~5q2j5Zyo6Kej57uR4oCm4oCm~5ri45a6i55m76ZmG5LitLi4u~54K55Ye76Kej57uR5oyJ6ZKu~6LCD55So5o6l5Y+j~6LSm5Y+36Kej57uR~";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.security.inner.enhance.x.v(50332058, this, requestCode, resultCode, data);
    }

    /**
     * Kept apart from 102 so the two permission requests can be told apart in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        com.security.inner.enhance.x.v(50332059, this, requestCode, permissions, grantResults);
    }

    public static final int PHONE_PERMISSION_REQUEST_CODE = 102;

}
