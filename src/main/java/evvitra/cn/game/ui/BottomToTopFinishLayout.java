package evvitra.cn.game.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The pull-down card's layout: swiping it up by a third of its height finishes it.
 */
public class BottomToTopFinishLayout extends FrameLayout {
    private float downY;
    private OnFinishListener onFinishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    public BottomToTopFinishLayout(Context context) {
        this(context, null);
    }

    public BottomToTopFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && downY - event.getY() > getHeight() / 3f
                && onFinishListener != null) {
            onFinishListener.onFinish();
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
