package evvitra.cn.game.game;

import android.view.MotionEvent;
import android.view.View;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.game.game.inter.EvvitraClickCallback;
import evvitra.cn.game.game.inter.EvvitraTouchCallback;

/**
 * How a game page reports the player's touches: to the host's game action, the click config and
 * the touch callback. EvvitraGameWebView reports through it, and the X5 page holds it as its touch
 * listener.
 */
class EvvitraGameTouchReporter implements View.OnTouchListener {

    private String tag = EvvitraGameWebView.class.getName();
    private int touchInterval;
    private boolean played = false;
    private long lastTouchTime = 0;
    private EvvitraClickCallback clickCallback;
    private EvvitraTouchCallback touchCallback;

    public void setClickConfig(int startTime, int oneTask, EvvitraClickCallback callback) {
        // Integer division: startTime 30000 with oneTask 10 gives 30000 / 1000 = 30 ms. oneTask
        // must not be zero. Before this is called the interval is 0, so every move reports.
        this.touchInterval = startTime / (oneTask * 100);
        this.clickCallback = callback;
    }

    public void destroy() {
        // With played false and the callbacks cleared, later touches report nothing.
        this.played = false;
        this.clickCallback = null;
        this.touchCallback = null;
    }

    /** The X5 page's touches: reported, then left to the page. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        onTouchEvent(event);
        return false;
    }

    public void onTouchEvent(MotionEvent event) {
        // Every event reaches the manager before the switch, whether or not played is set.
        EvvitraGameManager.getInstance().setEvvitraGameAction(event, played);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                AppUtil.log(tag, "ACTION_MOVE:");
                if (clickCallback != null && played) {
                    // Both callbacks share lastTouchTime. With an interval of 30 and a gap of 40,
                    // the click callback gets 40 and resets the time. The touch callback then sees
                    // about 0 and usually skips.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastTouchTime >= touchInterval) {
                        clickCallback.onTouch((int) (currentTime - lastTouchTime));
                        lastTouchTime = currentTime;
                    }
                }
                if (touchCallback != null && played) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastTouchTime >= touchInterval) {
                        touchCallback.onEvvitraTouch((int) (currentTime - lastTouchTime));
                        lastTouchTime = currentTime;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                AppUtil.log(tag, "ACTION_DOWN:" + played);
                // Press resets the clock, so the first move measures from the press.
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                AppUtil.log(tag, "ACTION_UP:");
                if (clickCallback != null && played) {
                    long currentTime = System.currentTimeMillis();
                    // Release reports any time left since the last report, even if it is below the
                    // interval.
                    if (currentTime - lastTouchTime > 0) {
                        clickCallback.onTouch((int) (currentTime - lastTouchTime));
                        lastTouchTime = currentTime;
                    }
                }
                if (touchCallback != null && played) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastTouchTime > 0) {
                        touchCallback.onEvvitraTouch((int) (currentTime - lastTouchTime));
                        lastTouchTime = currentTime;
                    }
                    // onEvvitraUp runs on every release while played is set, even when no time was
                    // reported.
                    touchCallback.onEvvitraUp();
                }
                break;
        }
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    public void setEvvitraTouchCallback(EvvitraTouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }
}
