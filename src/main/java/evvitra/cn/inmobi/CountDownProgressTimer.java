/*
 * Drives a CountDownView's circular progress. Each tick stores a sweep angle and redraws the view.
 * Finishing sets a full 360 degrees, redraws, and calls the view's listener if one is set.
 */
package evvitra.cn.inmobi;

import android.os.CountDownTimer;
import android.util.Log;

class CountDownProgressTimer extends CountDownTimer {
    final CountDownView view;

    CountDownProgressTimer(CountDownView evvitraSkipView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.view = evvitraSkipView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Maps the elapsed part of the 3600 ms countdown to a sweep angle in degrees
        CountDownView.setProgress(view, (3600 - millisUntilFinished) / 3600F * 360);
        Log.d(CountDownView.TAG, "progress:" + CountDownView.getProgress(view));
        this.view.invalidate();
    }

    @Override
    public void onFinish() {
        // Forces a full circle, because the last tick does not land exactly on zero remaining.
        CountDownView.setProgress(view, 360F);
        this.view.invalidate();
        if (CountDownView.getListener(view) != null) {
            CountDownView.getListener(view).onFinishCount();
        }
    }
}
