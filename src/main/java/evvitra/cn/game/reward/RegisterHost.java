package evvitra.cn.game.reward;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import evvitra.cn.game.utils.GameHttpUtils;

/**
 * The login button: a valid phone and a code log in; the reply goes to LoginResultCallback.
 */
class RegisterHost implements View.OnClickListener {
    final EvvitraRegisterActivity activity;

    RegisterHost(EvvitraRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.etPhone.getText().toString().trim();
        String code = activity.etCode.getText().toString().trim();
        if (!Pattern.matches(activity.phoneRegex, phone)) {
            Toast.makeText(activity, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(activity, "请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        GameHttpUtils.login(phone, code, new LoginResultCallback(this));
    }
}
