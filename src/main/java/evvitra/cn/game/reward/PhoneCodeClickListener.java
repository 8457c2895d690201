/*
 * Click handler that checks the phone number and requests a verification code for the register
 * screen. It reads the countdown, phone text, regex and label state from the activity, and passes
 * itself to SmsCodeCallback for the reply.
 */
package evvitra.cn.game.reward;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.utils.GameHttpUtils;

/**
 * 验证码点击监听
 */
class PhoneCodeClickListener implements View.OnClickListener {
    final EvvitraRegisterActivity activity;

    PhoneCodeClickListener(EvvitraRegisterActivity activity) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this == null) {
            NullGuard.onNullThis();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A countdown from 1 to 59 blocks the click, while 0 or 60 and above lets it through; for
        // example, 30 returns early and 60 continues.
        if (activity.countdown > 0) {
            if (activity.countdown < 60) return;
        }
        String number = activity.etPhone.getText().toString().trim();

        boolean phoneIsOk = Pattern.matches(activity.phoneRegex, number);
        AppUtil.log(EvvitraRegisterActivity.TAG, "phoneIsOk:" + phoneIsOk);
        // The request is sent only while the label reads 获取验证码, and the label is disabled first so
        // it stops taking clicks.
        if ("获取验证码".equals(activity.tvInstructionsSecond.getText().toString())) {
            if (!phoneIsOk) {
                Toast.makeText(activity, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                activity.tvInstructionsSecond.setEnabled(false);
                GameHttpUtils.sendVerifyCode(number, activity.isRegister, new SmsCodeCallback(this));
            }
        }
    }
}
