package com.cynenix.equchong.activity;

import android.widget.Toast;

/**
 * Code "4" of the verification fee order: the server already holds the payment.
 */
class VerifySuccessRunnable implements Runnable {
    final PayOrderCallback2 callback;

    VerifySuccessRunnable(PayOrderCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.authActivity, "支付成功", Toast.LENGTH_SHORT).show();
        callback.authActivity.showView(1);
    }
}
