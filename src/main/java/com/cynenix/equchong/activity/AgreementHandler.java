/*
 * Drives a one-second countdown on the agreement screen: each handled message ticks the activity's
 * counter and then either posts itself again or unlocks the consent button.
 */
package com.cynenix.equchong.activity;

import android.os.Handler;
import android.os.Message;

import com.cynenix.equchong.R;

import pnf.this_.object.does.not.ExecutionGuard;
import pnf.this_.object.does.not.Exist;

class AgreementHandler extends Handler {
    final ShopRegAgreementActivity activity;

    AgreementHandler(ShopRegAgreementActivity activity) {
        super();
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this == null) {
            ExecutionGuard.reportNull();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.handleMessage(msg);
        // msg.what is never checked, so every message delivered here ticks the counter once, and
        // any extra send would speed up the countdown.
        activity.countDown();
        if (activity.remainingSeconds != 0) {
            activity.bt_pass.setText("我已同意此协议" + "(" + activity.remainingSeconds + ")");
            // Posting again with a 1000 ms delay keeps the chain going at one tick per second
            // until remainingSeconds reads 0; a counter left at 3 shows "(3)", then "(2)" and
            // "(1)".
            activity.countdownHandler.sendEmptyMessageDelayed(100, 1000);
        } else {
            activity.bt_pass.setText("我已同意此协议");
            activity.bt_pass.setBackground(activity.getResources().getDrawable(R.drawable.shape_ffa327_dividend));
            activity.bt_pass.setOnClickListener(new AgreementClickListener(this));
        }
    }
}
