// Stand-in for android-gif-drawable's GifDrawable: the served library decodes GIFs in native code,
// which does not load on the JVM host that runs the program here. This one shows the image's
// first frame (a plain drawable) and keeps the playing state that start() and stop() set.
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable implements Animatable {
    private final Drawable frame;
    private boolean playing = true;

    public GifDrawable(Drawable frame) {
        this.frame = frame;
    }

    @Override
    public void start() {
        playing = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        playing = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (frame != null) {
            frame.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame == null ? -1 : frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame == null ? -1 : frame.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            frame.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (frame != null) {
            frame.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (frame != null) {
            frame.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
