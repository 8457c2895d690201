package evvitra.cn.game.reward;

import android.widget.Toast;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;

/**
 * The SMS code request: sent starts the countdown; refused or failed lets the user try again.
 */
class SmsCodeCallback implements EvvitraNetCallBack {
    final PhoneCodeClickListener listener;

    SmsCodeCallback(PhoneCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        EvvitraGameUserInfo info = (EvvitraGameUserInfo) result;
        if (info != null && info.getCode() == 0) {
            Toast.makeText(listener.activity, "验证码已发送", Toast.LENGTH_SHORT).show();
            listener.activity.startCountdown();
        } else {
            onFail(info == null ? 16 : info.getCode(), info == null ? "" : info.getMsg());
        }
    }

    @Override
    public void onFail(int code, String message) {
        listener.activity.tvInstructionsSecond.setEnabled(true);
        Toast.makeText(listener.activity, "验证码发送失败", Toast.LENGTH_SHORT).show();
    }
}
