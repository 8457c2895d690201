package com.cynenix.equchong.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cynenix.equchong.R;

/**
 * The merchant agreement. The "I agree" button only works after the reader has had it open for
 * the countdown (AgreementHandler); agreeing answers RESULT_OK.
 */
public class ShopRegAgreementActivity extends BaseActivity {
    /** Seconds the agreement must stay open before it can be agreed to. */
    static final int READ_SECONDS = 10;
    int remainingSeconds = READ_SECONDS + 1;
    Button bt_pass;
    AgreementHandler countdownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_reg_agreement);
        ((TextView) findViewById(R.id.tv_title)).setText("商家入驻协议");
        ((TextView) findViewById(R.id.tv_agreement_text)).setText(R.string.merchant_agreement);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
        bt_pass = findViewById(R.id.bt_pass);
        countdownHandler = new AgreementHandler(this);
        countdownHandler.sendEmptyMessage(100);
    }

    /** One second of reading has passed. */
    void countDown() {
        if (remainingSeconds > 0) {
            remainingSeconds--;
        }
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeMessages(100);
        super.onDestroy();
    }
}
