package evvitra.cn.game.reward;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The game centre's phone login: the phone, "获取验证码" (then a 60 s countdown), the SMS code and
 * the login button. A login answers the caller with result 1001 and the user as the extra
 * "evvitraGameUserInfo".
 */
public class EvvitraRegisterActivity extends AppCompatActivity {
    static final String TAG = "EvvitraRegisterActivity";
    final String phoneRegex = "^1[3-9]\\d{9}$";
    boolean isRegister;
    int countdown = 0;
    EditText etPhone;
    EditText etCode;
    TextView tvInstructionsSecond;
    Button loginButton;
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        etPhone = new EditText(this);
        etPhone.setHint("手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(etPhone);
        etCode = new EditText(this);
        etCode.setHint("验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(etCode);
        tvInstructionsSecond = new TextView(this);
        tvInstructionsSecond.setText("获取验证码");
        tvInstructionsSecond.setTextColor(Color.BLUE);
        tvInstructionsSecond.setPadding(0, 24, 0, 24);
        tvInstructionsSecond.setOnClickListener(new PhoneCodeClickListener(this));
        root.addView(tvInstructionsSecond);
        loginButton = new Button(this);
        loginButton.setText("登录");
        loginButton.setOnClickListener(new RegisterHost(this));
        root.addView(loginButton);
        setContentView(root);
    }

    /** The code was sent: the button counts 60 s down before it can send again. */
    void startCountdown() {
        countdown = 60;
        handler.post(new CountdownTick(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** One second of the countdown. */
    static final class CountdownTick implements Runnable {
        final EvvitraRegisterActivity activity;

        CountdownTick(EvvitraRegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity.countdown <= 0) {
                activity.tvInstructionsSecond.setText("获取验证码");
                activity.tvInstructionsSecond.setEnabled(true);
                return;
            }
            activity.tvInstructionsSecond.setText(activity.countdown + "s");
            activity.countdown--;
            activity.handler.postDelayed(this, 1000);
        }
    }
}
