package evvitra.cn.game.reward;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.game.reward.javabean.EvvitraGameUserInfo;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.game.utils.GameHttpUtils;

/**
 * The withdraw screen: the gold balance (10000 gold = 1 yuan), the Alipay account to bind when
 * there is none, and the withdraw button. Withdrawals are a stand-in: the server takes the gold and
 * answers that the money is under review; nothing is paid.
 */
public class EvvitraGetCashActivity extends AppCompatActivity {
    String uid;
    int balance;
    TextView tvGoldNum2;
    TextView tvRmbNum2;
    ProgressBar asyncProgressBar;
    EditText aliAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EvvitraGameUserInfo info = EvvitraGameUtil.getUserInfo(getApplicationContext());
        uid = getIntent().getStringExtra("uid");
        if (uid == null && info != null && info.getData() != null) {
            uid = info.getData().getUid();
        }
        balance = getIntent().getIntExtra("balance", info != null && info.getData() != null ? info.getData().getBalance() : 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        tvGoldNum2 = new TextView(this);
        tvGoldNum2.setTextColor(Color.BLACK);
        root.addView(tvGoldNum2);
        tvRmbNum2 = new TextView(this);
        tvRmbNum2.setTextColor(Color.DKGRAY);
        root.addView(tvRmbNum2);
        aliAccount = new EditText(this);
        aliAccount.setHint("支付宝账号");
        root.addView(aliAccount);
        Button bind = new Button(this);
        bind.setText("绑定支付宝");
        bind.setOnClickListener(new BindClick(this));
        root.addView(bind);
        Button withdraw = new Button(this);
        withdraw.setText("提现");
        withdraw.setOnClickListener(new WithdrawClickListener(this));
        root.addView(withdraw);
        asyncProgressBar = new ProgressBar(this);
        asyncProgressBar.setVisibility(View.GONE);
        root.addView(asyncProgressBar);
        setContentView(root);
        updateMyReward(balance);
        dbAsync();
    }

    /** Reads the user's balance again. */
    void dbAsync() {
        if (!TextUtils.isEmpty(uid)) {
            GameHttpUtils.requestGameUser(GameHttpUtils.GameUserType.GET, uid, new BalanceCallback(this));
        }
    }

    /** The balance changed: shown here, and the reward pages reload on their next resume. */
    void updateMyReward(int gold) {
        balance = gold;
        tvGoldNum2.setText(gold > 0 ? gold + "金币" : 0 + "金币");
        tvRmbNum2.setText("约" + String.format("%.2f", gold > 0 ? gold / 10000f : 0) + "元");
        EvvitraGameUtil.needRefresh = true;
    }

    /** Binds the Alipay account typed in. */
    static final class BindClick implements View.OnClickListener, EvvitraNetCallBack {
        final EvvitraGetCashActivity activity;

        BindClick(EvvitraGetCashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            String account = activity.aliAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(activity, "请填写支付宝账号", Toast.LENGTH_SHORT).show();
                return;
            }
            GameHttpUtils.bindAlipay(activity.uid, account, "", this);
        }

        @Override
        public void onSuccess(Object result) {
            EvvitraGameUserInfo info = (EvvitraGameUserInfo) result;
            if (info != null && info.getCode() == 0) {
                EvvitraGameUtil.saveUserInfo(activity.getApplicationContext(), info);
                Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
            } else {
                onFail(info == null ? 16 : info.getCode(), "");
            }
        }

        @Override
        public void onFail(int code, String message) {
            Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show();
        }
    }
}
