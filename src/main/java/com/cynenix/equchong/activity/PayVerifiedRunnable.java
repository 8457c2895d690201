package com.cynenix.equchong.activity;

import android.widget.Toast;

/**
 * The coupon payment was found: the list is reloaded to show the coupon as bought.
 */
class PayVerifiedRunnable implements Runnable {
    final BuyCouponsPayCallback callback;

    PayVerifiedRunnable(BuyCouponsPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity, "支付成功", Toast.LENGTH_SHORT).show();
        callback.activity.loadTickets();
    }
}
