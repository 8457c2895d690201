package com.yd.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round text button with a ring that fills (COUNT) or empties (COUNT_BACK) over timeMillis; the
 * listener hears each step's progress.
 */
public class HDCircleTextProgressbar extends AppCompatTextView implements Runnable {
    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressType progressType = ProgressType.COUNT_BACK;
    private long timeMillis = 3000;
    private int progress = 100;
    private int listenerWhat;
    private OnCountdownProgressListener listener;

    public HDCircleTextProgressbar(Context context) {
        this(context, null);
    }

    public HDCircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4);
        ringPaint.setColor(Color.parseColor("#2887FF"));
    }

    public void setProgressType(ProgressType type) {
        progressType = type;
        resetProgress();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    private void resetProgress() {
        switch (progressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
            default:
                progress = 100;
                break;
        }
    }

    public void start() {
        stop();
        resetProgress();
        handler.postDelayed(this, timeMillis / 100);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        progress += progressType == ProgressType.COUNT ? 1 : -1;
        invalidate();
        if (listener != null) {
            listener.onProgress(listenerWhat, progress);
        }
        if (progress > 0 && progress < 100) {
            handler.postDelayed(this, timeMillis / 100);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, ringPaint);
    }
}
