/*
 * WebView that forwards its touch events, click configuration, played flag and touch callback to
 * an EvvitraGameTouchReporter, leaving scrolling and rendering to the base class.
 */
package evvitra.cn.game.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import evvitra.cn.game.game.inter.EvvitraClickCallback;
import evvitra.cn.game.game.inter.EvvitraTouchCallback;

public class EvvitraGameWebView extends WebView {

    // The touches are reported by touchReporter, which the X5 page shares.
    final EvvitraGameTouchReporter touchReporter = new EvvitraGameTouchReporter();

    public EvvitraGameWebView(Context context) {
        super(context);
        init(context);
    }

    public EvvitraGameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvvitraGameWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    public void setClickConfig(int startTime, int oneTask, EvvitraClickCallback callback) {
        touchReporter.setClickConfig(startTime, oneTask, callback);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public void destroy() {
        // Destroying the WebView does not destroy the reporter, so both are torn down here.
        super.destroy();
        touchReporter.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The reporter sees each event before the WebView handles it, and the return value is
        // still the WebView's own, so reporting never consumes a touch.
        touchReporter.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setPlayed(boolean played) {
        touchReporter.setPlayed(played);
    }

    public void setEvvitraTouchCallback(EvvitraTouchCallback touchCallback) {
        touchReporter.setEvvitraTouchCallback(touchCallback);
    }
}
