package evvitra.cn.inmobi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The splash's skip button: a ring that fills in 3.6 s, then tells its listener the count ended.
 */
public class CountDownView extends View {
    static final String TAG = "CountDownView";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float progress;
    private CountDownTimerListener listener;
    private CountDownProgressTimer timer;

    public interface CountDownTimerListener {
        void onStartCount();

        void onFinishCount();
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.WHITE);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts the 3.6 s count. */
    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        if (listener != null) {
            listener.onStartCount();
        }
        timer = new CountDownProgressTimer(this, 3600, 36);
        timer.start();
    }

    static void setProgress(CountDownView view, float progress) {
        view.progress = progress;
    }

    static float getProgress(CountDownView view) {
        return view.progress;
    }

    static CountDownTimerListener getListener(CountDownView view) {
        return view.listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        arc.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(arc, -90, progress, false, paint);
    }
}
