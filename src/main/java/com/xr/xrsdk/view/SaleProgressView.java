package com.xr.xrsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The reading-reward progress: a bar filled current/total. May be set from any thread.
 */
public class SaleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile int total;
    private volatile int current;

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        this.current = current;
        postInvalidate();
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFFFFE0B2);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (total > 0) {
            paint.setColor(0xFFFF9800);
            canvas.drawRect(0, 0, getWidth() * Math.min(current, total) / (float) total, getHeight(), paint);
        }
    }
}
