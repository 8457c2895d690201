package com.cynenix.equchong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.password.ChangeExchangePasswordActivity;
import com.cynenix.equchong.activity.password.ChangePasswordActivity;
import com.cynenix.equchong.customView.SwitchButton;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.JsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.j.g_2;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * Settings (Mine tab): the "show my phone number" switch and the password screens. The switch's
 * state is read from the server when the screen opens; each change is sent as "1" or "0"
 * (PhoneSwitchListener → SettingJsonCallback).
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.switch_phone)
    SwitchButton switchPhone;
    private String TAG = "setting";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        adjustTopPadding(rl_top);
        loadSwitchState();
    }

    /** Asks for the switch's state; the listener is set once the state is shown. */
    void loadSwitchState() {
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/getPhoneSwitch");
        c_2.f(Check.getURL() + "/api/userInfo/getPhoneSwitch").a((Object) TAG).a(signedParams)
                .a(new SwitchStateCallback(this));
    }

    void showSwitchState(boolean on) {
        switchPhone.setChecked(on);
        switchPhone.setOnCheckedChangeListener(new PhoneSwitchListener(this));
    }

    /** Sends the switch's new state, "1" (phone shown) or "0". */
    public void changePositionSwitchState(String state) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", state);
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/setPhoneSwitch");
        c_2.f(Check.getURL() + "/api/userInfo/setPhoneSwitch").a((Object) TAG).a(signedParams)
                .a(new SettingJsonCallback(this, this, ""));
    }

    @OnClick({R.id.iv_back})
    void viewClick(View view) {
        finish();
    }

    /**
     * The login and exchange passwords: "dialogType" 10000 changes one with the old one, 10001 sets
     * it with an SMS code.
     */
    @OnClick({R.id.tv_change_pwd, R.id.tv_forget_pwd, R.id.tv_change_exchange_pwd, R.id.tv_set_exchange_pwd})
    void passwordClick(View view) {
        int id = view.getId();
        Class<?> screen = id == R.id.tv_change_pwd || id == R.id.tv_forget_pwd
                ? ChangePasswordActivity.class : ChangeExchangePasswordActivity.class;
        int type = id == R.id.tv_change_pwd || id == R.id.tv_change_exchange_pwd ? 10000 : 10001;
        startActivity(new Intent(this, screen).putExtra("dialogType", type));
    }

    /** The reply to getPhoneSwitch: data {"phoneSwitch":"1"|"0"}. */
    static class SwitchStateCallback extends BaseHttpCallback {
        final SettingActivity activity;

        SwitchStateCallback(SettingActivity activity) {
            super(activity, "");
            this.activity = activity;
        }

        @Override
        public void onSuccess(g_2<String> response) {
            ReturnValue returnValue = JsonUtil.parseReturnValue(response.a());
            switch (returnValue.getCode()) {
                case "1":
                    JsonObject data = JsonParser.parseString(returnValue.getData()).getAsJsonObject();
                    activity.showSwitchState("1".equals(data.get("phoneSwitch").getAsString()));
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
