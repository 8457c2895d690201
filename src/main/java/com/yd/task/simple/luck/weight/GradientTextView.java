package com.yd.task.simple.luck.weight;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import android.widget.TextView;

/**
 * A text drawn with a vertical colour gradient between two stops (fractions of the height).
 */
public class GradientTextView extends TextView {
    private int startColor;
    private int endColor;
    private float startPosition;
    private float endPosition;
    private boolean gradient;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColorGradient(int startColor, int endColor, float startPosition, float endPosition) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.gradient = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (gradient && getHeight() > 0) {
            getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(),
                    new int[]{startColor, endColor}, new float[]{startPosition, endPosition}, Shader.TileMode.CLAMP));
        }
    }
}
