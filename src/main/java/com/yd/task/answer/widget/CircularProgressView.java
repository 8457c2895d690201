package com.yd.task.answer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The quiz's countdown ring: an arc from 0 to 100, set at once or animated over a duration.
 */
public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private ValueAnimator animator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(Color.parseColor("#FF8C00"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        this.progress = progress;
        invalidate();
    }

    public void setProgress(int progress, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ProgressUpdate(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(rect, -90, 360f * progress / 100, false, paint);
    }

    static final class ProgressUpdate implements ValueAnimator.AnimatorUpdateListener {
        private final CircularProgressView view;

        ProgressUpdate(CircularProgressView view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            view.progress = (Integer) animation.getAnimatedValue();
            view.invalidate();
        }
    }
}
