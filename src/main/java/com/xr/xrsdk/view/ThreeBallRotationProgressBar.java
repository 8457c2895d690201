package com.xr.xrsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading sign of the news list: three dots.
 */
public class ThreeBallRotationProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThreeBallRotationProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth() / 9f, getHeight() / 3f);
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(getWidth() / 2f + (i - 1) * 3 * r, getHeight() / 2f, r, paint);
        }
    }
}
