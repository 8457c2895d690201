package com.xr.xrsdk;

import com.xr.xrsdk.common.AdInfo;

import java.util.Timer;
import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The reading clock, once a second on the timer's thread: while reading is not paused it counts
 * down midTime and fills the progress bar; at zero it stops and asks for the reward once.
 */
class NewsDetailInfoActivity$5 extends TimerTask {
    final NewsDetailInfoActivity activity;

    NewsDetailInfoActivity$5(NewsDetailInfoActivity activity) {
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
        if (NewsDetailInfoActivity.getIsPause(this.activity) || NewsDetailInfoActivity.getMidTime(this.activity) <= 0) {
            return;
        }
        NewsDetailInfoActivity.getAndDecrementMidTime(this.activity);
        int left = NewsDetailInfoActivity.getMidTime(this.activity);
        if (NewsDetailInfoActivity.getSaleProgressView(this.activity) != null) {
            NewsDetailInfoActivity.getSaleProgressView(this.activity).setTotalAndCurrentCount(AdInfo.REWARD_TIME, AdInfo.REWARD_TIME - left);
        }
        if (left <= 0) {
            Timer timer = NewsDetailInfoActivity.getTimer(this.activity);
            if (timer != null) {
                timer.cancel();
                NewsDetailInfoActivity.setTimer(this.activity, null);
            }
            NewsDetailInfoActivity.sendReward(this.activity);
        }
    }
}
