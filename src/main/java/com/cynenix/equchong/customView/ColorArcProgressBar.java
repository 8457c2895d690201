package com.cynenix.equchong.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A 270-degree dial: the current value against the maximum, with the value in its middle. */
public class ColorArcProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float currentValue;
    private int maxValue = 100;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(16);
        track.setColor(Color.parseColor("#E0E0E0"));
        progress.setStyle(Paint.Style.STROKE);
        progress.setStrokeWidth(16);
        progress.setStrokeCap(Paint.Cap.ROUND);
        progress.setColor(Color.parseColor("#1E88E5"));
        text.setColor(Color.parseColor("#333333"));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(40);
    }

    public void setCurrentValues(float value) {
        currentValue = Math.max(0, value);
        invalidate();
    }

    public float getCurrentValues() {
        return currentValue;
    }

    public void setMaxValues(int max) {
        maxValue = max;
        invalidate();
    }

    public int getMaxValues() {
        return maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 20;
        arc.set(pad, pad, getWidth() - pad, getHeight() - pad);
        canvas.drawArc(arc, 135, 270, false, track);
        float share = maxValue <= 0 ? 0 : Math.min(1f, currentValue / maxValue);
        canvas.drawArc(arc, 135, 270 * share, false, progress);
        canvas.drawText(String.valueOf((int) currentValue), getWidth() / 2f, getHeight() / 2f, text);
    }
}
