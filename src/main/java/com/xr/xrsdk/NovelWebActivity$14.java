/*
 * Marks the activity's chapter reading as done and, when the normal reward count is 1, sends a
 * reward and shows a custom toast. The toast is built from a plain TextView with its own
 * background and text color, not the default toast layout. Its text always names the reward
 * through getRewardName and adds getRewardAmount only when getShowAmount is true.
 */
package com.xr.xrsdk;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Sets the flag through setReadDone before anything else, so it changes even when no toast is
 * shown.
 */
class NovelWebActivity$14 implements Runnable {
    /**
     * The activity whose flags, counts and context run reads and updates.
     */
    final NovelWebActivity activity;

    NovelWebActivity$14(NovelWebActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        NovelWebActivity.setReadDone(this.activity, true);
        // The toast appears only when getNormalCount returns exactly 1. Any other value leaves just
        // the flag change.
        if (NovelWebActivity.getNormalCount(this.activity) == 1) {
            Toast toast = new Toast(NovelWebActivity.getContext(this.activity));
            TextView textView = new TextView(NovelWebActivity.getContext(this.activity));
            textView.setBackgroundResource(android.R.color.holo_green_light);
            textView.setTextColor(Color.YELLOW);
            // sendReward is called with "1" before the toast text is chosen, so the reward goes
            // out whichever text is shown.
            NovelWebActivity.sendReward(this.activity, "1");
            if (NovelWebActivity.getShowAmount(this.activity)) {
                textView.setText("恭喜您获得" + NovelWebActivity.getRewardName() + "奖励：+" + NovelWebActivity.getRewardAmount());
            } else {
                textView.setText("恭喜您获得" + NovelWebActivity.getRewardName() + "奖励！");
            }
            textView.setPadding(10, 10, 10, 10);
            // Gravity 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), and the
            // toast is shifted 40 pixels along y.
            toast.setGravity(17, 0, 40);
            toast.setView(textView);
            toast.show();
        }
    }
}
