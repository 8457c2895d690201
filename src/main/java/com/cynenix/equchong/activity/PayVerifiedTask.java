package com.cynenix.equchong.activity;

import android.widget.Toast;

/**
 * Code "4" of a coupon order: the server already holds the payment, so the list is reloaded.
 */
class PayVerifiedTask implements Runnable {
    final PayOrderCallback callback;

    PayVerifiedTask(PayOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, "支付成功", Toast.LENGTH_SHORT).show();
        callback.activity.loadTickets();
    }
}
