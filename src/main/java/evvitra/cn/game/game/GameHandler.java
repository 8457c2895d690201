/*
 * Drives the custom-reward countdown on the activity's Handler. Each message whose what is 0
 * advances the count through tickCountdown. It then either schedules the next tick or, when the
 * count is no longer positive, sets rewardState to 0 and reports failure through the custom reward
 * callback.
 */
package evvitra.cn.game.game;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

class GameHandler extends Handler {
    final EvvitraGameActivity activity;

    GameHandler(EvvitraGameActivity activity) {
        super();
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Re-posts itself every second while the count is positive; at zero the custom reward fails.
        if (msg.what == 0) {
            this.activity.tickCountdown();
            if (this.activity.countdownSeconds > 0) {
                this.activity.handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                activity.rewardState = 0;
                this.activity.customRewardCallBack.evvitraCustomRewardFail();
            }
        }
        // Runs for every message, including those whose what is not 0, which otherwise do nothing.
        Log.e("mira", "handleMessage: " + this.activity.countdownSeconds);
    }
}
