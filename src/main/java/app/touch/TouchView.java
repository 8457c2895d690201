package app.touch;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame around an ad view that hands each touch's positions to its listener before the child
 * sees it.
 */
public class TouchView extends FrameLayout {
    private TouchListener listener;

    public TouchView(Activity activity) {
        super(activity);
    }

    public void setTouchPositionListener(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                listener.onDown((int) ev.getX(), (int) ev.getY());
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                listener.onUp((int) ev.getX(), (int) ev.getY());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
