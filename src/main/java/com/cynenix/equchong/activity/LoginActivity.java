/*
 * Drives the account screen, which has three forms (login, register and rebind); selectTab shows
 * one of them at a time. On creation it binds the views, wires the keyboard submit keys, builds
 * two send-code countdowns, reads the device ID and asks the update endpoint for the newest
 * release. Each form's button first checks its fields for emptiness. It then builds a map of arg0
 * to arg3, signs the map with AppUtils for the endpoint path and posts it along with a callback
 * that holds this activity. The device ID read at startup goes along with login and rebind, and
 * static accessors let the callbacks reach the context and the update dialog.
 */
package com.cynenix.equchong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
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

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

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
     * Flipped by the agreement image; checkRegisterInput refuses to submit until it is true.
     */
    boolean isAgreementChecked = false;
    /**
     * Whether the login password shows as plain text; flipped by the eye icon.
     */
    boolean isPasswordVisible = false;

    /**
     * Starts as "" and stays "" while the phone-state permission is missing. Login and rebind send
     * whatever it holds, so a refused permission sends an empty ID.
     */
    private String deviceImei = "";


    /**
     * True only while the login form is showing; set by selectTab.
     */
    boolean isLoginMode = true;
    /**
     * Set to this in onCreate; toasts and the device ID lookup use it, so both need onCreate to
     * have run.
     */
    private Context activityContext;

    /**
     * Countdown for the register form's send-code label, created in onCreate.
     */
    VerifyCodeTimer registerCodeTimer;
    /**
     * Countdown for the rebind form's send-code label, created in onCreate.
     */
    VerifyCodeTimer rebindCodeTimer;

    public LoginActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * Must run after ButterKnife.bind, since the edit texts and buttons it uses are null until
     * then.
     */
    private void addListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The keyboard's action key on a form's last field submits that form.
        edtPwd.setOnEditorActionListener(new FormSubmitListener(btnLogin));
        registerEdtInvitationCode.setOnEditorActionListener(new FormSubmitListener(btnRegister));
        RebindPwd.setOnEditorActionListener(new FormSubmitListener(btnRebind));
    }

    /**
     * Asks the download host for the newest Android release. The signed params go as one "data"
     * field of a request-params object rather than being passed directly as the form submissions
     * pass theirs. LoginUpdateInfoCallback receives the reply.
     */
    private void checkUpdateInfo() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> params = new HashMap<>();
        params.put("arg0", "android");

        String data = AppUtils.buildSignedData(params, "/api/update/getUpdateInfo");
        d_2 rp = new d_2();
        rp.a("data", data, new boolean[0]);
        LogUtil2.e("dev获取版本信息", rp.toString());
        c_2.f(Check.getURLDownload() + "/api/update/getUpdateInfo")
                .a((Object) "UpdateInfo").a(rp).a(new LoginUpdateInfoCallback(this, this, ""));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to come before addListeners and the timers, which all take bound views.
        ButterKnife.bind(this);
        activityContext = this;
        addListeners();
        // One timer per form that has a send-code label, each built with 60000 and 1000
        // milliseconds.
        registerCodeTimer = new VerifyCodeTimer(registerTvVerificationCode, 60000L, 1000L);
        rebindCodeTimer = new VerifyCodeTimer(rebindCodeBtn, 60000L, 1000L);
        // On a first run without the permission, this starts the request and returns "";
        // onRequestPermissionsResult reads the ID again once the permission is granted.
        deviceImei = getDeviceId(activityContext);
        // Runs on every creation, so a recreated activity checks for updates again.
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
        // "phone" is the telephony service name; without that service the ID is "".
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String deviceId;
        if (telephonyManager != null) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                // A null IMEI falls back to the secure setting "android_id".
                if (telephonyManager.getDeviceId() != null) {
                    deviceId = telephonyManager.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                            "android_id");
                }
            } else {
                // The context must be an Activity for this cast to succeed. Request code 102
                // matches PHONE_PERMISSION_REQUEST_CODE, which onRequestPermissionsResult checks
                // before reading the ID again.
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

    /**
     * Package-level accessor, so that callback classes can get the private context field.
     */
    static Context getActivityContext(LoginActivity activity) {
        return activity.activityContext;
    }

    /**
     * Package-level entry to the private handleUpdateInfo, for callbacks in this package.
     */
    static void handleUpdateInfo(LoginActivity activity, UpdateInfo info) {
        activity.handleUpdateInfo(info);
    }

    /** A newer version than the installed one shows the update dialog. */
    private void handleUpdateInfo(final UpdateInfo updateInfo) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A server version of 12 against an installed versionCode of 12 returns with no dialog,
        // while 13 shows it; null info also returns.
        if (updateInfo == null || updateInfo.getVersion() <= AppUtils.getPackageInfo(this).versionCode) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_title, updateInfo.getVersionName()))
                .setMessage(updateInfo.getVersionContent())
                .setPositiveButton(R.string.update_now, new UpdateDownloadListener(this, updateInfo.getDownloadUrl()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkRegisterInput(String pwd, String phoneNumber, final String verifyCode) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (phoneNumber.isEmpty()) {
            showMessage(getString(R.string.input_phone));
        } else if (pwd.isEmpty()) {
            showMessage(getString(R.string.input_pwd));
        } else if (verifyCode.isEmpty()) {
            showMessage(getString(R.string.input_code));
        } else if (!isAgreementChecked) {
            showMessage(getString(R.string.agree_first));
        } else {
            submitRegisterForm(verifyCode, phoneNumber, pwd, registerEdtInvitationCode.getText().toString().trim());
        }
    }

    /**
     * Sends the phone, password, code and invitation code as arg0 to arg3, signed for the register
     * path. AccountFormCallback is given the phone number as well as the registering hint.
     */
    private void submitRegisterForm(String verifyCode, String phoneNumber, String pwd, String invitationCode) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> params = new HashMap<>();
        params.put("arg0", phoneNumber);
        params.put("arg1", pwd);
        params.put("arg2", verifyCode);
        params.put("arg3", invitationCode);
        c_2.f(Check.getURL() + "/api/userInfo/register").a((Object) "register")
                .a(AppUtils.buildSignedParams(params, "/api/userInfo/register"))
                .a(new AccountFormCallback(this, this, getString(R.string.registering), phoneNumber));
    }

    /**
     * Checks the phone, code and password, an order different from registration's. It sends the
     * device ID as arg3 in place of an invitation code, which is "" if the permission was refused.
     */
    private void submitRebindForm(String verifyCode, String phoneNumber, String pwd) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (phoneNumber.isEmpty()) {
            showMessage(getString(R.string.input_phone));
            return;
        }
        if (verifyCode.isEmpty()) {
            showMessage(getString(R.string.input_code));
            return;
        }
        if (pwd.isEmpty()) {
            showMessage(getString(R.string.input_pwd));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("arg0", phoneNumber);
        params.put("arg1", pwd);
        params.put("arg2", verifyCode);
        params.put("arg3", deviceImei);
        c_2.f(Check.getURL() + "/api/userInfo/rebind").a((Object) "Rebind")
                .a(AppUtils.buildSignedParams(params, "/api/userInfo/rebind"))
                .a(new AccountFormCallback(this, this, getString(R.string.rebinding), phoneNumber));
    }

    /**
     * Needs activityContext, so it works only after onCreate has set it.
     */
    private void showMessage(String tx) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Toast.makeText(activityContext, tx, Toast.LENGTH_SHORT).show();
    }

    /** Asks the server to text a code: for the rebind form when it shows, else for registering. */
    private void sendSmsCode(String phoneNumber) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (phoneNumber.isEmpty()) {
            showMessage(getString(R.string.input_phone));
            return;
        }
        // The endpoint is chosen by whether the rebind form is visible, not by which button was
        // tapped; selectTab keeps only one form visible, so the two agree.
        boolean rebind = llrebind.getVisibility() == View.VISIBLE;
        String path = rebind ? "/api/userInfo/sendRebindCode" : "/api/userInfo/sendRegisterCode";
        Map<String, String> params = new HashMap<>();
        params.put("arg0", phoneNumber);
        // A rebind request gets RebindCallback and any other gets RegisterCodeCallback, both with
        // the sending-code hint.
        c_2.f(Check.getURL() + path).a((Object) "VerifyCode").a(AppUtils.buildSignedParams(params, path))
                .a(rebind ? new RebindCallback(this, this, getString(R.string.sending_code))
                        : new RegisterCodeCallback(this, this, getString(R.string.sending_code)));
    }

    /** Logs in with the phone and password of the login form. */
    private void login() {
        // Trimming makes input of only spaces count as empty.
        String phone = edtPhone.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        if (phone.isEmpty()) {
            showMessage(getString(R.string.input_phone));
            return;
        }
        if (pwd.isEmpty()) {
            showMessage(getString(R.string.input_pwd));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("arg0", phone);
        params.put("arg1", pwd);
        // "" when the phone permission has not been granted.
        params.put("arg2", deviceImei);
        c_2.f(Check.getURL() + "/api/userInfo/login").a((Object) "LogIn")
                .a(AppUtils.buildSignedParams(params, "/api/userInfo/login"))
                .a(new LoginCallback(this, this, getString(R.string.logging_in), phone, pwd));
    }


    /**
     * One handler for every listed id, dispatched on the view id; an id not named in the switch
     * falls to default and does nothing.
     */
    @OnClick({R.id.tv_back, R.id.tv_register, R.id.register_iv_agreement, R.id.tv_login,
            R.id.tv_user_agreement, R.id.btn_login, R.id.btn_to_register, R.id.logint_iv_pwd,
            R.id.register_tv_verification_code, R.id.tv_logint_forget, R.id.tv_hide_agreement,
            R.id.tv_rebind_back, R.id.btn_register, R.id.btn_rebind, R.id.rebind_tv_verification_code,
            R.id.tv_rebind})
    @RequiresApi(api = Build.VERSION_CODES.M)
    void ViewClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                checkRegisterInput(registerEdtPwd.getText().toString().trim(),
                        registerEdtPhone.getText().toString().trim(),
                        registerEdtVerificationCode.getText().toString().trim());
                break;
            case R.id.btn_rebind:
                submitRebindForm(RebinVCode.getText().toString().trim(), RebindPhone.getText().toString().trim(),
                        RebindPwd.getText().toString().trim());
                break;
            case R.id.register_tv_verification_code:
                sendSmsCode(registerEdtPhone.getText().toString().trim());
                break;
            case R.id.rebind_tv_verification_code:
                sendSmsCode(RebindPhone.getText().toString().trim());
                break;
            // Flips the masking of the login password, swaps the icon, and then puts the cursor
            // back at the end of the text after the transformation changes.
            case R.id.logint_iv_pwd:
                isPasswordVisible = !isPasswordVisible;
                edtPwd.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                ivPwd.setImageResource(isPasswordVisible ? R.drawable.ic_pwd_shown : R.drawable.ic_pwd_hidden);
                edtPwd.setSelection(edtPwd.getText().length());
                break;
            case R.id.register_iv_agreement:
                isAgreementChecked = !isAgreementChecked;
                registerIvAgreement.setImageResource(isAgreementChecked ? R.drawable.ic_checked : R.drawable.ic_unchecked);
                break;
            case R.id.tv_user_agreement:
                showAgreement(R.string.user_agreement, R.string.user_agreement_text);
                break;
            case R.id.tv_hide_agreement:
                showAgreement(R.string.hide_agreement, R.string.hide_agreement_text);
                break;
            // All three ids lead back to the login form.
            case R.id.tv_login:
            case R.id.tv_back:
            case R.id.tv_rebind_back:
                selectTab(0);
                break;
            case R.id.tv_register:
            case R.id.btn_to_register:
                selectTab(1);
                break;
            // Both ids open the rebind form.
            case R.id.tv_rebind:
            case R.id.tv_logint_forget:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    private void showAgreement(int title, int text) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(text).setPositiveButton(R.string.ok, null).show();
    }

    /** Shows one form: 0 login, 1 register, 2 rebind. */
    public void selectTab(int index) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // An index outside 0 to 2 hides all three forms, gives both tabs the normal color and
        // shows the rebind welcome text.
        isLoginMode = index == 0;
        llLogin.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        llRegister.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        llrebind.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        int selected = ContextCompat.getColor(this, R.color.tab_selected);
        int normal = ContextCompat.getColor(this, R.color.tab_normal);
        // Rebind has no tab of its own, so at index 2 both tab labels use the normal color.
        tvLogint.setTextColor(index == 0 ? selected : normal);
        tvRegister.setTextColor(index == 1 ? selected : normal);
        tvWelcome.setText(index == 0 ? R.string.welcome_login : index == 1 ? R.string.welcome_register
                : R.string.welcome_rebind);
    }

    private static final String encodedStrings = "~L2FwaS9sb2dpbg==~L2FwaS9sb2dpbi90b3VyaXN0~L2FwaS9tZXNzYWdlL2dldFVuYmluZENvZGU=~L2FwaS9tZXNzYWdlL2dldFZlcmlmeU1lc3NhZ2U=~L2FwaS91bmJpbmQvdW5iaW5kRGV2aWNl~L2FwaS91c2VySW5mby9yZWdpc3Rlcg==~MTIzYWJj~MTU4MDIyNDE5OTQ=~R0AkQWBSXyFwJnxiXCdDJVp9UlNFR1xDYWJlfX1ZfQ==~TG9nSW4=~T2tHbw==~UmViaW5k~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~Y2FfYmV0YS5ia3M=~Y2FfYmV0YS5jc3I=~Y2xpZW50LmJrcw==~Y2xpZW50LmNzcg==~Y29tLndod3kuZXF1Y2hvbmc=~ZGF0YQ==~ZUhCVkYnUlxUIHFaInskKnFRTCc=~aHR0cHM6Ly90ZXN0Y2EuZXF1Y2hvbmcuY29tOjIwMDAw~aHR0cHM6Ly90ZXN0Y2EuZXF1Y2hvbmcuY29tOjIwMDAx~cGhvbmU=~cXVjaG9uZw==~cmVnaXN0ZXI=~dGVzdA==~dW5iaW5kRGV2aWNl~dXRmLTg=~emQyS3dIWXJhaEk4Vk1RTXVzZg==~emh65Y+C5pWw77ya~emh65a+G56CBTUQ1~emh65qCh6aqM5aSx6LSl~5Y+R6YCB6aqM6K+B56CB4oCm4oCm~5p2D6ZmQ5bey6KKr55So5oi35ouS57ud~5qyi6L+O5oKoIQrms6jlhozmnKzns7vnu5/vvZ4=~5qyi6L+O5oKoIQrnmbvlvZXmnKzns7vnu5/vvZ4=~5q2j5Zyo5rOo5YaM4oCm4oCm~5q2j5Zyo6Kej57uR4oCm4oCm~5ri45a6i55m76ZmG5LitLi4u~54K55Ye76Kej57uR5oyJ6ZKu~6LCD55So5o6l5Y+j~6LSm5Y+36Kej57uR~";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Accepted by onRequestPermissionsResult alongside 102; getDeviceId itself asks with 102.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass handles every result first; only codes 101 and 102 lead to a new device
        // ID lookup here.
        if (requestCode == PHONE_PERMISSION_REQUEST_CODE || requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, matching the single permission requested. An empty
            // result array counts as refused and shows the refusal toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Later login and rebind calls use the new ID; requests already sent keep whatever
                // value they had.
                deviceImei = getDeviceId(activityContext);
            } else {
                showMessage(getString(R.string.permission_refused));
            }
        }
    }

    /**
     * Must stay equal to the 102 passed to requestPermissions in getDeviceId.
     */
    public static final int PHONE_PERMISSION_REQUEST_CODE = 102;

}
