package com.cynenix.equchong.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down on an SMS-code button, which stays disabled until the count ends. */
public class VerifyCodeTimer extends CountDownTimer {
    private final TextView button;

    public VerifyCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
