package com.cynenix.equchong.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A dial: an arc filled by the share of the current value in the maximum, the value in its middle. */
public class ColorArcProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxValues = 100;
    private float currentValues;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    /** The value shown, at most the maximum. */
    public void setCurrentValues(float currentValues) {
        this.currentValues = Math.max(0, maxValues > 0 ? Math.min(currentValues, maxValues) : currentValues);
        invalidate();
    }

    public float getMaxValues() {
        return maxValues;
    }

    public float getCurrentValues() {
        return currentValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#5E8DFF"));
        canvas.drawArc(rect, 135, maxValues > 0 ? 270 * currentValues / maxValues : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(stroke * 2);
        canvas.drawText(String.valueOf((int) currentValues), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
