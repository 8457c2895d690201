package pl.droidsonroids.gif.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * GIF frame rendering abstraction.
 */
public interface b_2 {
    /**
     * Sets rect where current frame has to be drawn at
     *
     * @param frameRect rect where current frame has to be drawn at
     */
    void a(Rect frameRect);

    /**
     * Draws current frame on provided {@link Canvas}
     *
     * @param canvas      {@link Canvas} to draw on
     * @param paint       {@link Paint} to use for drawing
     * @param frameBuffer image with frame to draw
     */
    void a(Canvas canvas, Paint paint, Bitmap frameBuffer);
}
